package unnamed;

import android.content.Context;

import com.syrira.apps.data.models.v2.MenuModel;

import java.util.List;

/**
 * The drawer menu of a drawer screen (DrawerActivity) as its DrawerPresenter sees it: the menu
 * (fresh from the server or cached), the account header, the e-service switch and logout.
 */
public interface MenuView {
    Context getViewContext();

    void onMenuLoaded(List<MenuModel> menus);

    void onCachedMenuLoaded(List<MenuModel> menus);

    void setMenuEnabled(boolean enabled);

    void reloadMenu();

    /** Whether the e-service feature is on: its screen opens when it is. */
    void onServiceState(boolean isSyriraService);

    void updateCartBadge();

    void showLoading();

    void hideLoading();

    /** gender 1 is a man, 2 a woman. */
    void showUserInfo(String email, String name, int gender);

    void refreshUserInfo();

    void showLoggedOut();

    void onLogoutSuccess();

    void showNoInternet();

    /** A null message shows the generic server error. */
    void showError(String errorMessage);
}
