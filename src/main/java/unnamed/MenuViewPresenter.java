/*
 * Contract for an object that presents a MenuBuilder in a view: it is initialised with a context
 * and menu, refreshes the view, flags action items, expands and collapses item action views, and
 * reports submenu opening and closing through its Callback.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface MenuViewPresenter {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    void updateMenuView(boolean cleared);

    boolean flagActionItems();

    boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item);

    boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item);

    void setCallback(Callback callback);

    void initForMenu(Context context, MenuBuilder menu);

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    interface Callback {
        void onCloseSubMenu(MenuBuilder menu, boolean allMenusAreClosing);

        boolean onOpenSubMenu(MenuBuilder menu);
    }

}
