/*
 * Callback for menu items being selected or checked, receiving the source menu and the item.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuActionListener
{
    void onActionItemSelected(MenuBuilder menuSource, MenuItem menuItem);

    void onActionItemChecked(MenuBuilder menuSource, MenuItem menuItem);
}
