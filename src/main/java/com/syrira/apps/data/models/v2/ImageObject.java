/*
 * Describes one image entry: its link, a disabled flag, a label and a position, with plain
 * accessors.
 */
package com.syrira.apps.data.models.v2;

public class ImageObject {

    public String  link;
    public boolean disabled;

    public String  label;
    public int     position;

    public String getLabel() {
        return label;
    }

    public String getLink() {
        return link;
    }

    public int getPosition() {
        return position;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        // All four fields are rendered quoted, e.g. ImageObjectItem{link = 'a.png',disabled =
        // 'false',label = 'null',position = '0'}.
        return "ImageObjectItem{" +
                "link = '" + link + '\'' +
                ",disabled = '" + disabled + '\'' +
                ",label = '" + label + '\'' +
                ",position = '" + position + '\'' +
                "}";
    }
}
