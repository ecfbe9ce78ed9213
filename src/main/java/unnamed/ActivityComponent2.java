package unnamed;

/**
 * Activity-level view of a screen component: the screen's module and the application component
 * whose providers it shares.
 */
public interface ActivityComponent2 {

    ApplicationComponentImpl getComponent();

    /** Holds the screen's module and the application component. */
    class ProviderHolder extends AppComponent.ScreenComponentImpl implements ActivityComponent2 {
        public final ApplicationComponentImpl component;

        public ProviderHolder(ApplicationComponentImpl component, ScreenModule module) {
            super(component, module);
            this.component = component;
        }

        @Override
        public ApplicationComponentImpl getComponent() {
            return component;
        }
    }
}
