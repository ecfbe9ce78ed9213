/*
 * Adapts a SupportSubMenu to the platform SubMenu interface, delegating each header, icon and item
 * call to the wrapped menu. Every setter returns this wrapper rather than the wrapped menu, so
 * chained calls keep working on the SubMenu type. The same sub-menu is also handed to
 * MenuWrapper's constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class SubMenuWrapper extends MenuWrapper implements SubMenu {
   public SubMenuWrapper(Context context, SupportSubMenu subMenu) {
      super(context, subMenu);
      // Kept as SupportSubMenu so sub-menu methods such as setHeaderTitle can be called on it
      // directly.
      wrappedMenu = subMenu;
   }

   public final SupportSubMenu wrappedMenu;

   @Override public void clearHeader() {
      wrappedMenu.clearHeader();
   }

   /**
    * The wrapped menu's item is passed through getMenuItemWrapper so the result is returned as a
    * platform MenuItem.
    */
   @Override public MenuItem getItem() {
      return this.getMenuItemWrapper(wrappedMenu.getItem());
   }

   @Override public SubMenu setHeaderIcon(int iconRes) {
      wrappedMenu.setHeaderIcon(iconRes);
      return this;
   }

   @Override public SubMenu setHeaderIcon(Drawable icon) {
      wrappedMenu.setHeaderIcon(icon);
      return this;
   }

   @Override public SubMenu setHeaderTitle(int titleRes) {
      wrappedMenu.setHeaderTitle(titleRes);
      return this;
   }

   @Override public SubMenu setHeaderTitle(CharSequence title) {
      wrappedMenu.setHeaderTitle(title);
      return this;
   }

   @Override public SubMenu setHeaderView(View view) {
      wrappedMenu.setHeaderView(view);
      return this;
   }

   @Override public SubMenu setIcon(int iconRes) {
      wrappedMenu.setIcon(iconRes);
      return this;
   }

   @Override public SubMenu setIcon(Drawable icon) {
      wrappedMenu.setIcon(icon);
      return this;
   }
}
