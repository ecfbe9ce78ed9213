/*
 * Category subtype for filter results that adds a label, a depth level and a list of child
 * categories, all held as public fields with plain getters and setters.
 */
package com.syrira.apps.data.models.filter;

import com.syrira.apps.data.models.search.Category;

import java.util.List;

public class FilterCategoryReturn extends Category {

    public List<Category> categories;

    public String label;

    /**
     * Starts at 0 when not set; nothing in this class changes it except setLevel.
     */
    public int level = 0;

    public List<Category> getCategories() {
        return categories;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
