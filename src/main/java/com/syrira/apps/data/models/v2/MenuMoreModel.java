/*
 * Describes one entry of the "more" menu: an int id, a title and an optional Drawable icon.
 */
package com.syrira.apps.data.models.v2;

import android.graphics.drawable.Drawable;

public class MenuMoreModel {

    public int       menuId;
    public String    title;
    public Drawable  icon;

    public MenuMoreModel(int menuId, String title) {
        // Delegates to the three-argument constructor with a null icon, so every instance is set
        // up in one place.
        this(menuId, title, null);
    }

    public MenuMoreModel(int menuId, String title, Drawable drawable) {
        this.menuId = menuId;
        this.title  = title;
        this.icon   = drawable;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getMenuId() {
        return menuId;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
