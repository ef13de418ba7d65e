package com.evdedor.ladakhexpedition.helper;

/**
 * One item of an essentials category and whether it is ticked.
 */
public class SubCategory {
    private String subCategoryName;
    private boolean selected;

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
