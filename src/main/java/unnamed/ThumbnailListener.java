package unnamed;

/** Told which thumbnail of the gallery strip was tapped. */
public interface ThumbnailListener {
    void onClick(int position);
}
