/* Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib, not served by Maven Central): a FrameLayout
 * holding the activity's content and a left and a right menu; showing a menu makes it visible and slides the
 * content aside by the menu's width. No dragging, shadow or fade. */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    private final FrameLayout content;
    private View menu, secondaryMenu;
    private int mode, touchModeAbove, behindOffset;

    public SlidingMenu(Context context) {
        super(context);
        content = new FrameLayout(context);
        addView(content);
    }

    /** 0 left, 1 right, 2 left and right: the side of the menu given to setMenu (the secondary menu is right). */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Kept only: this stand-in has no touch dragging. */
    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    /* The shadow and the fade are drawn while dragging in the real library; this stand-in shows no such frames. */
    public void setShadowWidthRes(int resId) {
    }

    public void setShadowDrawable(int resId) {
    }

    public void setSecondaryShadowDrawable(int resId) {
    }

    public void setFadeDegree(float degree) {
    }

    /** Width of the content left showing beside an open menu; set it before setMenu/setSecondaryMenu. */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    /** Moves the activity's content view into this view and puts this view in its place (slideStyle 1, content). */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            root.removeViewAt(0);
            content.addView(child);
        }
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view) {
        menu = view;
        addMenu(view, mode == 1 ? Gravity.RIGHT : Gravity.LEFT);
    }

    public void setSecondaryMenu(View view) {
        secondaryMenu = view;
        addMenu(view, Gravity.RIGHT);
    }

    private void addMenu(View view, int gravity) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, gravity);
        if (gravity == Gravity.LEFT) lp.rightMargin = behindOffset;
        else lp.leftMargin = behindOffset;
        view.setVisibility(GONE);
        addView(view, 0, lp);
    }

    public void showMenu() {
        show(menu);
    }

    public void showSecondaryMenu() {
        show(secondaryMenu);
    }

    public void showContent() {
        show(null);
    }

    public boolean isSecondaryMenuShowing() {
        return secondaryMenu.getVisibility() == VISIBLE;
    }

    private void show(View shown) {
        menu.setVisibility(menu == shown ? VISIBLE : GONE);
        secondaryMenu.setVisibility(secondaryMenu == shown ? VISIBLE : GONE);
    }

    /** After the menus are placed, slides the content beside the one showing. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float x = 0;
        for (View v : new View[] {menu, secondaryMenu}) {
            if (v.getVisibility() == VISIBLE) {
                x = ((LayoutParams) v.getLayoutParams()).gravity == Gravity.LEFT ? v.getWidth() : -v.getWidth();
            }
        }
        content.setTranslationX(x);
    }
}
