/* Stand-in for SwipeMenuListView's SwipeMenuItem (com.baoyz.swipemenulistview, not served by Maven Central):
 * title, background, title size and colour, and width of one menu item. */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    private String title;
    private Drawable background;
    private int titleSize, titleColor, width;

    /** The context is taken as the caller passes it; the item's view is built with the list's context. */
    public SwipeMenuItem(Context context) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Background. */
    public void setBackground(Drawable background) {
        this.background = background;
    }

    /** Title size in sp. */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    /** Title colour. */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    /** Width in px. */
    public void setWidth(int width) {
        this.width = width;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getBackground() {
        return background;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getWidth() {
        return width;
    }
}
