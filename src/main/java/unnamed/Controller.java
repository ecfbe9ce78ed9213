package unnamed;

/**
 * Something whose state can be set.
 */
public interface Controller {
    void setState(int state);
}
