package unnamed;

import android.view.MenuItem;

/**
 * Callback for menu items selected or checked, along with the menu source that raised them.
 */
public interface MenuActionListener
{
    void onActionItemSelected(MenuSource menuSource, MenuItem menuItem);

    void onActionItemChecked(MenuSource menuSource, MenuItem menuItem);
}
