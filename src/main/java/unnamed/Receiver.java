package unnamed;

/**
 * A receiver of {@link Event}s.
 */
public interface Receiver extends Observer {
    /**
     * Accept an {@code Event}.
     */
    void accept(Event event);

}
