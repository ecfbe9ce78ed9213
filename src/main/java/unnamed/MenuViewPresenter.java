package unnamed;

import android.content.Context;

/**
 * Shows a MenuModel in a view. The Callback reports sub-menu opening and menu closing back to the
 * owner.
 */
public interface MenuViewPresenter {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    void updateMenuView(boolean cleared);

    boolean flagActionItems();

    boolean collapseItemActionView(MenuModel menu, MenuEntry item);

    boolean expandItemActionView(MenuModel menu, MenuEntry item);

    void setCallback(Callback callback);

    void initForMenu(Context context, MenuModel menu);

    boolean onSubMenuSelected(SubMenuModel subMenu);

    interface Callback {
        void onCloseSubMenu(MenuModel menu, boolean allMenusAreClosing);

        boolean onOpenSubMenu(MenuModel menu);
    }

}
