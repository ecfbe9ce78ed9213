package unnamed;

/**
 * What a home tab (HomeFragment) may ask of the shell hosting it: reload the home pages.
 */
public interface HomeHost {
    void refreshHome();
}
