/*
 * View callback contract that also receives the list of menus to show.
 */
package unnamed;

import com.syrira.apps.data.models.v2.MenuModel;

import java.util.List;

public interface MenuView2 extends ResponseCallback2 {
    void showMenus(List<MenuModel> menus);
}
