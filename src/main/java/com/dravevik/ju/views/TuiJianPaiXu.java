/*
 * Lets the user reorder or remove the children of a category held in the session cache under
 * "children", shown in a drag-sort list. initData reads that category and gives its child list to
 * the adapter. The drop and remove listeners change the adapter, copy its items back into the
 * category, store the category in the cache again and set dirty. Leaving by the back button or the
 * back key goes through goBack, which reports result 1001 only when something changed.
 */
package com.dravevik.ju.views;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.mobeta.android.dslv.DragSortListView;
import com.dravevik.ju.R;
import com.dravevik.ju.global.app.BaseActivity;
import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.global.utils.misc.AppUtils;
import com.dravevik.ju.global.utils.cache.SessionCache;
import com.dravevik.ju.views.data.TextOnlyAdapter;
import com.dravevik.ju.views.uis.button.CustomButton;

/**
 * 推荐的排序页面
 * 
 */
public class TuiJianPaiXu extends BaseActivity implements View.OnClickListener {

    /* 会话缓存器 */
    private SessionCache sessionCache;

    /* 是否有增删,拖动的操作 */
    private boolean dirty;

    private CustomButton backButton;

    private TextView titleView;

    private JsonCategory category;

    private TextOnlyAdapter adapter;

    /* 拖拽排序的列表 */
    private DragSortListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tui_jian_pai_xu_view);
    }

    @Override
    protected void initViews() {
        backButton = (CustomButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.ab_title);
        titleView.setText(R.string.tuijianpaixu_title);

        listView = (DragSortListView) findViewById(R.id.listview);
    }

    @Override
    protected void initData() {
        // Expects a JsonCategory stored under "children". Both listeners rewrite the same key, so
        // later readers of the cache see the edited order.
        sessionCache = SessionCache.getInstance();
        category = (JsonCategory) sessionCache.get("children");
        adapter = new TextOnlyAdapter(this, category.getChild(),
                R.layout.pai_xu_item);
        listView.setAdapter(adapter);
    }

    @Override
    protected void bindListeners() {
        listView.setDropListener(new DropListener(adapter));
        listView.setRemoveListener(new RemoveListener(adapter));
    }

    @Override
    protected void setupActionBar() {
        setCustomActionBar(R.layout.ab_title_01);
    }

    @Override
    public void onClick(View v) {
        goBack();
    }

    private void goBack() {
        // With no drop or remove the result is left unset, so the caller can tell an unchanged
        // list from an edited one.
        if (dirty) {
            setResult(1001);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            goBack();
        }
        // Returns false for every key, including back after goBack has run, so no key event is
        // reported as consumed.
        return false;
    }

    /**
     * 删除拖动处理
     */
    private class RemoveListener implements
            DragSortListView.RemoveListener {

        private TextOnlyAdapter adapter;

        protected RemoveListener(TextOnlyAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void remove(int position) {
            // The position only picks the entry, which is then removed by item. The adapter's list
            // is written back into the category so the category and the list stay in the same
            // order.
            adapter.removeItem(adapter.getItem(position));
            category.setChild(adapter.getItems());
            sessionCache.put("children", category);
            dirty = true;
            AppUtils.getInstance().vibrate(TuiJianPaiXu.this, 100L);
        }
    }

    /**
     * 拖动调换顺序处理
     */
    private class DropListener implements
            DragSortListView.DropListener {

        private TextOnlyAdapter adapter;

        protected DropListener(TextOnlyAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void drop(int from, int to) {
            // Moves one entry by taking it out at from and adding it back at to. The list is then
            // refreshed before the new order is saved to the category and the cache.
            JsonCategory item = adapter.getItem(from);
            adapter.removeItem(item);
            adapter.addItem(item, to);
            adapter.notifyDataSetChanged();

            category.setChild(adapter.getItems());
            sessionCache.put("children", category);
            dirty = true;
        }
    }
}
