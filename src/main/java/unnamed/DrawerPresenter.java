package unnamed;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.v2.MenuModel;
import com.syrira.apps.data.models.v2.MenuSingleton;

import java.util.List;

/**
 * Presenter of the drawer menu (DrawerActivity). The menu is the category list of the initial
 * data; it is kept in MenuSingleton.drawerMenu together with the login state it was loaded for,
 * so every drawer screen shares it and reloads it when the login state changes.
 */
public class DrawerPresenter {

    public MenuView view;

    public boolean isViewAttached() {
        return view != null;
    }

    /** The shared cached menu. */
    public List<MenuModel> getCachedMenus() {
        return MenuSingleton.getInstance().drawerMenu;
    }

    /**
     * The cached menu is shown when it is there and was loaded for the current login state;
     * otherwise the menu is fetched.
     */
    public void loadMenu() {
        if (!isViewAttached()) return;
        MenuSingleton menus = MenuSingleton.getInstance();
        boolean isLoggedIn = SessionManager.isLoggedIn();
        if (!menus.drawerMenu.isEmpty() && menus.isLogin() == isLoggedIn) {
            view.onCachedMenuLoaded(menus.drawerMenu);
            return;
        }
        view.setMenuEnabled(false);
        Syrira.getInstance().getInitialController().loadInitData(new InitialLdCallback() {
            @Override
            public void onCategoriesLoaded(List<MenuModel> categories) {
                MenuSingleton singleton = MenuSingleton.getInstance();
                singleton.drawerMenu.clear();
                if (categories != null) singleton.drawerMenu.addAll(categories);
                singleton.isLogin = isLoggedIn;
                if (isViewAttached()) view.onMenuLoaded(singleton.drawerMenu);
            }

            @Override
            public void onResponseNotSuccessful(String errorBody) {
                if (isViewAttached()) view.showError(null);
            }

            @Override
            public void onDone() {
                if (isViewAttached()) view.setMenuEnabled(true);
            }

            @Override
            public void onFailure(Throwable t) {
                if (isViewAttached()) view.showError(null);
            }

            @Override
            public void onNullResponse() {
                if (isViewAttached()) view.showError(null);
            }

            @Override
            public void onNetNotConnected() {
                if (isViewAttached()) view.showNoInternet();
            }
        });
    }
}
