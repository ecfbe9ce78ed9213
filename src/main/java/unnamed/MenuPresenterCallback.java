package unnamed;

/**
 * Callback notified when a menu closes.
 */
public interface MenuPresenterCallback {
    void onMenuClosed(g2 mode);

    /**
     * Contract for a view that shows and invokes one menu item.
     */
    interface MenuItemView {

        boolean canExpand();

        void invokeItem(i2 data, int i);

        i2 getItemData();

    }

}
