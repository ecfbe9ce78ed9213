package unnamed;

/**
 * The application's presenter component: hands out a component for each screen, sharing the
 * app-wide providers.
 */
public interface PresenterComponent {
    ScreenComponent screenComponent(ScreenModule screenModule);
}
