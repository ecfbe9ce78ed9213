package unnamed;

/**
 * Holder of the fragment-level view of a screen component (see ApplicationComponentImpl).
 */
public final class AppComponentImpl {

    private AppComponentImpl() {
    }

    /**
     * What a fragment takes from its screen's component: the application component whose
     * providers it uses (this$0) and the screen's module.
     */
    public static class FragmentComponentImpl {
        public final ApplicationComponentImpl this$0;
        public final ScreenModule module;

        public FragmentComponentImpl(ApplicationComponentImpl component, ScreenModule module) {
            this.this$0 = component;
            this.module = module;
        }
    }
}
