package com.syrira.apps.data.models.v2;

/**
 * A category button of the home feed: the menu id it opens and the title it shows.
 */
public class ButtonData {

    public String categoryId;
    public String title;

    public ButtonData() {
    }

    public ButtonData(String categoryId, String title) {
        this.categoryId = categoryId;
        this.title = title;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }
}
