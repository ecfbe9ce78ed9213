package unnamed;

import com.syrira.apps.data.DataManager;

/**
 * Presenter of the address list page (AddressListFragment): the address book presenter
 * (AccountAddressPresenter: list, delete answers, relogin, GoSend switch), which the application
 * component provides for the page.
 */
public class AddressListPresenter extends AccountAddressPresenter {
    public final DataManager dataManager;

    public AddressListPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    public boolean hasView() {
        return isViewAttached();
    }
}
