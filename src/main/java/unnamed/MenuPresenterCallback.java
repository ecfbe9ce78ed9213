/*
 * Callback notified when a menu closes, with a nested contract for a view that shows one menu
 * item.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuPresenterCallback {
    void onMenuClosed(MenuBuilder mode);

    interface MenuItemView {

        boolean canExpand();

        void invokeItem(MenuItemImpl data, int i);

        MenuItemImpl getItemData();

    }

}
