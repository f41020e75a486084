/* Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview, not served by Maven Central): a ListView whose
 * rows each carry a menu (built by the SwipeMenuCreator) that a leftward swipe on the row shows; a swipe right
 * or a touch outside the open menu hides it again. */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private SwipeMenuCreator creator;
    private OnMenuItemClickListener listener;
    private MenuRow openRow;
    private View touchRow;
    private float downX, downY;
    private boolean swiping, blocked;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new RowAdapter(adapter));
    }

    /**
     * A touch that starts outside the open menu closes it and goes no further. A horizontal move past the touch
     * slop makes the gesture a swipe: the list's own handling is cancelled and, on ACTION_UP, a leftward swipe
     * opens the touched row's menu (any other open menu closes), a rightward one closes the open menu.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                blocked = false;
                touchRow = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
                if (openRow != null && !openRow.menuContains(ev)) {
                    openRow.setOpen(false);
                    blocked = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                if (!swiping && !blocked && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    if (openRow != null) openRow.setOpen(false);
                    // The menu appears at once on ACTION_UP after any leftward swipe past the
                    // slop, whatever its length. The real library drags the row with the finger
                    // and opens the menu only past half its width or on a fling.
                    if (ev.getX() < downX && touchRow instanceof MenuRow) ((MenuRow) touchRow).setOpen(true);
                }
                break;
        }
        return blocked || swiping || super.dispatchTouchEvent(ev);
    }

    /** A row: the app's row view with the row's menu on its right, hidden until the row is swiped. */
    private class MenuRow extends FrameLayout {
        final View content;
        final SwipeMenu menu;
        final LinearLayout menuView;
        int position;

        MenuRow(View content) {
            super(content.getContext());
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            this.content = content;
            addView(content);
            menu = new SwipeMenu(getContext());
            if (creator != null) {
                creator.create(menu);
            }
            menuView = new LinearLayout(getContext());
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                // Only the item's title, text size, colour and background are shown; the real
                // SwipeMenuItem icon is not drawn here.
                TextView view = new TextView(menu.getContext());
                view.setText(item.getTitle());
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                view.setTextColor(item.getTitleColor());
                view.setBackground(item.getBackground());
                view.setGravity(Gravity.CENTER);
                int index = i;
                view.setOnClickListener(v -> {
                    // The listener is called without a null check here, while the real library
                    // skips the call when no listener is set.
                    if (!listener.onMenuItemClick(position, menu, index)) setOpen(false);
                });
                menuView.addView(view, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            menuView.setVisibility(GONE);
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        }

        void setOpen(boolean open) {
            menuView.setVisibility(open ? VISIBLE : GONE);
            if (open) openRow = this;
            else if (openRow == this) openRow = null;
        }

        boolean menuContains(MotionEvent ev) {
            Rect r = new Rect();
            menuView.getHitRect(r);
            r.offset(getLeft(), getTop());
            return r.contains((int) ev.getX(), (int) ev.getY());
        }

        /** The app's row view moves left by the width of the open menu. */
        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            content.setTranslationX(menuView.getVisibility() == VISIBLE ? -menuView.getWidth() : 0);
        }
    }

    /** Hands everything to the app's adapter, each row view wrapped in a MenuRow. */
    private class RowAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        RowAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = (MenuRow) convertView;
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            if (row == null || row.content != content) row = new MenuRow(content);
            row.position = position;
            row.setOpen(false);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
