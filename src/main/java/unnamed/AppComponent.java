package unnamed;

import com.syrira.apps.data.DataManager;

/**
 * The application's Dagger component: hands out the data layer.
 */
public interface AppComponent {
    DataManager getDataManager();

    default DataManager dataManager() {
        return getDataManager();
    }

    /**
     * A fragment's view of its screen component: the application component (appComponent) and
     * the screen's module (fragmentModule), besides what FragmentComponentImpl holds.
     */
    class FragmentComponent extends AppComponentImpl.FragmentComponentImpl {
        public final ApplicationComponentImpl appComponent;
        public final ScreenModule fragmentModule;

        public FragmentComponent(ApplicationComponentImpl component, ScreenModule module) {
            super(component, module);
            this.appComponent = component;
            this.fragmentModule = module;
        }
    }

    /** An activity's view of its screen component. */
    class ScreenComponent extends FragmentComponent {
        public ScreenComponent(ApplicationComponentImpl component, ScreenModule module) {
            super(component, module);
        }
    }

    /** A screen component that hands out presenters of the account screens. */
    class ScreenComponentImpl extends ScreenComponent {
        public ScreenComponentImpl(ApplicationComponentImpl component, ScreenModule module) {
            super(component, module);
        }

        public AddressListPresenter provideAddressListPresenter() {
            return this$0.addressListPresenterProvider.get();
        }
    }
}
