/*
 * Models a node of a category tree read from JSON, where subCategory nests further Category
 * objects and banner carries Banner entries, and makes it Parcelable. Parcel writing and reading
 * follow one fixed field order, with the two lists written last. toMenu walks the tree recursively
 * and turns it into MenuModel objects, keeping only id, name, position and children.
 */
package com.syrira.apps.data.models.categories;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.apps.data.models.v2.MenuModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Category implements Parcelable {
    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String icon;
    @SerializedName("iconHover")
    public String iconHover;
    @SerializedName("url")
    public String url;
    @SerializedName("position")
    public long position;
    @SerializedName("level")
    public long level;
    /**
     * Stays null when the JSON has no subCategory key; toMenu checks for that, and any other
     * caller of getCategories has to as well.
     */
    @SerializedName("subCategory")
    public List<Category> categories = null;
    @SerializedName("banner")
    public List<Banner> banner = null;

    public Category() {
    }

    /**
     * Reads in writeToParcel's order. Both lists are created empty before readList fills them, so
     * an unparceled Category has non-null lists even when the parcelled object held null.
     */
    protected Category(Parcel in) {
        this.id = (Long) in.readValue(long.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.icon = (String) in.readValue(String.class.getClassLoader());
        this.iconHover = (String) in.readValue(String.class.getClassLoader());
        this.url = (String) in.readValue(String.class.getClassLoader());
        this.position = (Long) in.readValue(long.class.getClassLoader());
        this.level = (Long) in.readValue(long.class.getClassLoader());
        if (this.categories == null) {
            this.categories = new ArrayList();
        }
        in.readList(this.categories, Category.class.getClassLoader());
        if (this.banner == null) {
            this.banner = new ArrayList();
        }
        in.readList(this.banner, Banner.class.getClassLoader());
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {


        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }

    };

    public static Parcelable.Creator<Category> getCREATOR() {
        return CREATOR;
    }

    /**
     * @return The id
     */
    public long getId() {
        return id;
    }
    /**
     * @return The name
     */
    public String getName() {
        return name;
    }
    /**
     * @return The icon
     */
    public String getIcon() {
        return icon;
    }
    /**
     * @return The iconHover
     */
    public String getIconHover() {
        return iconHover;
    }
    /**
     * @return The url
     */
    public String getUrl() {
        return url;
    }
    /**
     * @return The position
     */
    public long getPosition() {
        return position;
    }
    /**
     * @return The level
     */
    public long getLevel() {
        return level;
    }
    /**
     * @return The categories
     */
    public List<Category> getCategories() {
        return categories;
    }
    /**
     * @return The banner
     */
    public List<Banner> getBanner() {
        return banner;
    }
    /**
     * Converts this node and, recursively, every subcategory into a MenuModel. The id becomes its
     * decimal string, and position is narrowed to int, so values beyond int range wrap. Example:
     * id 12, name "Phones", position 3 with two subcategories gives menuId "12", title "Phones",
     * position 3 and two child menus built the same way. icon, url, level and banner are not
     * carried over.
     */
    public MenuModel toMenu(){
        MenuModel menu = new MenuModel();
        menu.setMenuId(String.valueOf(id));
        menu.setTitle(name);
        menu.setPosition((int)position);
        // setChilds is called only when there is at least one subcategory; a null or empty list
        // leaves the menu's children untouched.
        if(categories!=null&&!categories.isEmpty()){
            ArrayList<MenuModel>childs = new ArrayList<>();
            for (Category category: categories) {
                childs.add(category.toMenu());
            }
            menu.setChilds(childs);
        }
        return menu;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.name);
        dest.writeValue(this.icon);
        dest.writeValue(this.iconHover);
        dest.writeValue(this.url);
        dest.writeValue(this.position);
        dest.writeValue(this.level);
        // always written so the banner list that follows stays aligned on read
        dest.writeList(this.categories);
        dest.writeList(this.banner);
    }
}
