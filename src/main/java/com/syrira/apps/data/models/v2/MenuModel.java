/*
 * Describes one menu entry that Gson maps from JSON and that can nest further entries, forming a
 * tree. The JSON keys "id", "name" and "subCategory" map to menuId, title and childs.
 */
package com.syrira.apps.data.models.v2;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MenuModel implements Serializable {

    @SerializedName("id")
    public String menuId;

    @SerializedName("name")
    public String title;

    /**
     * Child entries use the same type, so a tree of any depth maps directly. childs stays null
     * when the key is absent.
     */
    @SerializedName("subCategory")
    public List<MenuModel> childs;

    @SerializedName("position")
    public int position;

    /**
     * This returns the list itself, so changes a caller makes to it also change this entry.
     */
    public List<MenuModel> getChilds() {
        return childs;
    }

    public String getMenuId() {
        return menuId;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setChilds(List<MenuModel> childs) {
        this.childs = childs;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
