/*
 * Screen for adding recommended categories, built as a two-page pager whose pages are inflated
 * from the same layout: page 0 lists parent categories and page 1 lists children. initData reads
 * the parent list ("parents") and the category being edited ("children") from the session cache
 * and attaches click listeners to both lists. Each listener is given this activity so it can reach
 * the activity's package-private fields. Back returns from page 1 to page 0 before leaving. On
 * destroy, the edited category is written to the database when changed is set.
 */
package com.dravevik.ju.views;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevik.ju.R;
import com.dravevik.ju.global.app.BaseActivity;
import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.global.model.json.JsonParents;
import com.dravevik.ju.global.utils.cache.DbManager;
import com.dravevik.ju.global.utils.cache.SessionCache;
import com.dravevik.ju.views.data.CategoryAdapter;
import com.dravevik.ju.views.data.UserPagerAdapter;
import com.dravevik.ju.views.uis.button.CustomButton;
import com.dravevik.ju.views.uis.viewflow.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐添加的页面
 * 
 * 
 */
public class TuiJianTianJia extends BaseActivity implements View.OnClickListener {

    private CustomButton backButton;

    private TextView titleView;

    /**
     * Package-private, like childList, childCategories, childCategory and changed, so other
     * classes in this package, such as the click listeners given this activity, can reach them.
     */
    CustomViewPager pager;

    private UserPagerAdapter pagerAdapter;

    private ListView parentList;

    ListView childList;

    List<JsonCategory> childCategories;

    JsonCategory childCategory;

    /* 是否有改变 */
    boolean changed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tui_jian_tian_jia_act);
    }

    @Override
    protected void initViews() {
        backButton = (CustomButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.ab_title);
        titleView.setText(R.string.tuijiantianjia_title);

        pager = (CustomViewPager) findViewById(R.id.viewpager);

        // The two pages are inflated separately from one layout, so findViewById on each root
        // returns a distinct ListView, one for parents and one for children.
        List<View> views = new ArrayList<View>(2);
        View v1 = LayoutInflater.from(this).inflate(
                R.layout.tui_jian_tian_jia_view, null);
        View v2 = LayoutInflater.from(this).inflate(
                R.layout.tui_jian_tian_jia_view, null);

        parentList = (ListView) v1.findViewById(R.id.listview);
        childList = (ListView) v2.findViewById(R.id.listview);

        views.add(v1);
        views.add(v2);

        pagerAdapter = new UserPagerAdapter(views);
        pager.setAdapter(pagerAdapter);
    }

    @Override
    protected void initData() {
        SessionCache sessionCache = SessionCache.getInstance();
        JsonParents parents = (JsonParents) sessionCache
                .get("parents");
        childCategory = (JsonCategory) sessionCache
                .get("children");

        // The adapter and the parent click listener share the same list, so a clicked position
        // indexes the row that was shown.
        List<JsonCategory> categories = parents.getParents();
        CategoryAdapter adapter = new CategoryAdapter(this, categories,
                R.layout.da_fen_lei_item);
        parentList.setAdapter(adapter);
        parentList.setOnItemClickListener(new ChildCategoryClickListener(this,
                categories));

        childList.setOnItemClickListener(new AddCategoryClickListener(this,
                sessionCache));
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void setupActionBar() {
        setCustomActionBar(R.layout.ab_title_01);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                goBack();
                break;

            default:
                break;
        }
    }

    private void goBack() {
        // On the child page, back returns to the parent page. Only from page 0 does the activity
        // set result 1001, whether or not anything changed, and close.
        if (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(0);
        } else {
            setResult(1001);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saving happens once, at destroy time, so edits made on the child page reach the database
        // only if changed has been set by then.
        if (changed) {
            new DbManager().put(dbHelper,
                    "/jubj/public/categories_children", childCategory);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            goBack();
        }
        return false;
    }
}
