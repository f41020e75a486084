/*
 * Main screen with a grid of child categories, a left drawer of parent categories, and a right
 * menu of share and page links. On creation it starts a CategoryPresenterImpl and shows a welcome
 * dialog. When the presenter delivers the parents list, the drawer is filled and the grid shows
 * the first parent's children. Drawer clicks refill the shared categories list in place, and grid
 * clicks open the chosen site after a short delay. Returning from the result pages with code 1001
 * reloads the grid from the session cache.
 */
package com.dravevik.ju.views.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.twotoasters.jazzylistview.JazzyListView;
import com.twotoasters.jazzylistview.effects.CardsEffect;
import com.dravevik.ju.R;
import com.dravevik.ju.global.app.BaseActivity;
import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.global.model.json.JsonParents;
import com.dravevik.ju.global.utils.cache.DataStore;
import com.dravevik.ju.global.utils.cache.DbManager;
import com.dravevik.ju.global.utils.cache.SessionCache;
import com.dravevik.ju.global.utils.preference.PreferenceStore;
import com.dravevik.ju.global.utils.logging.Logger;
import com.dravevik.ju.global.utils.misc.AppUtils;
import com.dravevik.ju.global.utils.misc.ShareHelper;
import com.dravevik.ju.views.TuiJianPaiXu;
import com.dravevik.ju.views.TuiJianTianJia;
import com.dravevik.ju.views.WangYe;
import com.dravevik.ju.views.WoDeShouCang;
import com.dravevik.ju.views.data.CategoryImageAdapter;
import com.dravevik.ju.views.data.NavAdapter;
import com.dravevik.ju.views.main.category.CategoryPresenterImpl;
import com.dravevik.ju.views.uis.dialog.WelcomeDailog;
import com.dravevik.ju.views.uis.viewcontainer.CustomGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 主界面
 */
public class MainAct extends BaseActivity implements CategoryPresenterImpl.OnParentsLoadedListener {
    private PreferenceStore preferences;
    private DataStore dataCache;
    private SlidingMenu slidingMenu;
    private NavAdapter navAdapter;
    private CustomGridView contentGrid;
    private CategoryImageAdapter contentAdapter;
    private JazzyListView navDrawerList;//抽屉
    /**
     * Replaced by the presenter's list in onParentsLoaded. Drawer click positions index into it.
     */
    private JsonParents parents;
    /**
     * Id of the last parent chosen in the drawer, null until the first choice.
     */
    private String selectedParentId;
    /**
     * Set after the center button changes the column count. The next drawer selection then forces
     * the single-column, large-image layout and clears it.
     */
    private boolean scrollToTopPending;
    private TextView versionText;
    /**
     * Selects the branch that CategoryItemClickListener takes: the grid uses MODE_CHILDREN and the
     * drawer uses MODE_PARENTS.
     */
    private final int MODE_CHILDREN = 0, MODE_PARENTS = 1;
    /**
     * Shown in onCreate and dismissed by WelcomeCountdownTimer, which reaches it through this
     * package-private field.
     */
    DialogFragment welcomeDialog;
    /**
     * Limits the GPS prompt to once per activity instance.
     */
    boolean dialogShown=false;

    @Override
    protected void initViews() {
        //左侧滑动面板之前的初始化ShareSDK
        ShareSDK.initSDK(this);
        // An empty placeholder, so the field is not null before the presenter responds.
        parents = new JsonParents();
        parents.setParents(new ArrayList<JsonCategory>());
        View left = getLayoutInflater().inflate(R.layout.menu_left, null);//抽屉设为左侧面板
        View right = getLayoutInflater().inflate(R.layout.menu_right, null);
        versionText = (TextView) right.findViewById(R.id.appversion);
        contentGrid = (CustomGridView) findViewById(R.id.main_content_gridview);

        //以下加载左右滑动栏
        slidingMenu = new SlidingMenu(this);//SlidingMenu对象
        slidingMenu.setMode(2);  //设置是左滑还是右滑,还是左右都滑动，有左滑右滑布局,此处设置为左右都有
        slidingMenu.setTouchModeAbove(1);//拖拽滑动模式
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        slidingMenu.setShadowDrawable(R.drawable.shadow);  //SlidingMenu滑动时的阴影效果，左边
        slidingMenu.setSecondaryShadowDrawable(R.drawable.secondary_shadow);//SlidingMenu滑动时的阴影效果，右边
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);//当SlidingMenu关闭时主题显示边的宽度
        slidingMenu.setFadeDegree(0.35f);//退出时的渐变
        slidingMenu.attachToActivity(this, 1);//把SlidingMenu对象加载到activity上
        slidingMenu.setMenu(left);  //设置左边滑出布局，其实就是把第1行里面的布局赋给左边滑动布局
        slidingMenu.setSecondaryMenu(right);  //设置右边滑出布局

        preferences = PreferenceStore.getInstance(getApplicationContext());
        dataCache = new DbManager();
        navDrawerList = (JazzyListView) left.findViewById(R.id.navdrawer);  //抽屉
        navDrawerList.setTransitionEffect(new CardsEffect());//加载抽屉效果

    }

    @Override
    public void onParentsLoaded(JsonParents parents) {

        this.parents = parents;
        List<JsonCategory> parentsList = parents.getParents();  //获取大分类列表
        navAdapter = new NavAdapter(this, parentsList, R.layout.nav_item);//生成抽屉的列表
        navDrawerList.setAdapter(navAdapter);  //放入抽屉
        // Assumes at least one parent. Both load paths put the recommended category at index 0, so
        // the grid starts with recommendations.
        List<JsonCategory> children = parentsList.get(0).getChild();  //获取第一个大分类的小分类list
        categories.addAll(children);   //把第一个大分类的小分类load到gridview用的list
        // The adapter wraps the same categories list that the click handlers and onActivityResult
        // refill. It also receives the callback that starts the welcome countdown.
        contentAdapter = new CategoryImageAdapter(this, categories, R.layout.content_item, new WelcomeTimerCallback(this));  //加载第一个小分类的list到gridview
        contentAdapter.setLarge(true);
        contentGrid.setAdapter(contentAdapter);

    }

    /**
     * Backing list for the grid. It is changed in place rather than replaced, so contentAdapter
     * keeps seeing the current contents.
     */
    List<JsonCategory> categories;

    @Override
    protected void initData() {

        // Created here because onParentsLoaded, the click handlers and onActivityResult all need
        // it to be non-null.
        categories = new ArrayList<>();
        String version = AppUtils.getInstance().getAppVersion(this);  //此部分：获取本应用版本号。
        versionText.setText("当前版本:" + version);

    }

    @Override
    protected void bindListeners() {
        // The drawer and the grid share one listener class, told apart by mode.
        navDrawerList.setOnItemClickListener(new CategoryItemClickListener(MODE_PARENTS));
        contentGrid.setOnItemClickListener(new CategoryItemClickListener(MODE_CHILDREN));
    }

    public void onActionBarClick(View w) {
        switch (w.getId()) {
            case R.id.left_menu_btn:   //左侧点击显示侧边栏
                slidingMenu.showMenu();
                break;
            case R.id.right_menu_btn:  //右侧点击显示更多
                if (slidingMenu.isSecondaryMenuShowing()) {
                    slidingMenu.showContent();
                } else {
                    slidingMenu.showSecondaryMenu();
                }
                break;

            case R.id.center_menu_btn:   //中间点击切换单双列显示
                // The layout can be toggled only while the recommended category ("00") is shown,
                // or before any drawer choice (empty or null id).
                if ("00".equals(selectedParentId)||"".equals(selectedParentId)||selectedParentId==null) {

                    if(contentGrid.getNumColumns()==2){  //如果当前显示形式位双列，则切换为单列，并加载大图
                        contentGrid.showWithAnimation(contentAdapter, 1, true);
                    }else{   //如果当前显示形式位单列，则切换为双列，并加载小图
                        contentGrid.showWithAnimation(contentAdapter, 2, false);
                    }
                    // Makes the next drawer selection switch back to one column with large images.
                    scrollToTopPending = true;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 triggers a reload, and the request code is not checked. The
        // children come from the session key "children", which the presenter fills with the
        // recommended category.
        if (resultCode == 1001) {
            categories.clear();
            JsonCategory category = (JsonCategory) SessionCache.getInstance().get("children");
            categories.addAll(category.getChild());
            contentAdapter.notifyDataSetChanged();
        }
    }

    class CategoryItemClickListener implements AdapterView.OnItemClickListener {
        /**
         * One Intent per listener, reused for every site opened, with its extras overwritten each
         * time.
         */
        Intent intent = new Intent();
        private int mode;

        public CategoryItemClickListener(int mode) {
            this.mode = mode;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            switch (mode) {
                case MODE_PARENTS:  //左侧栏点击
                    slidingMenu.showContent();
                    // Remembered so onActionBarClick can tell whether the recommended category is
                    // on screen.
                    selectedParentId = parents.getParents().get(position).getId();
                    List<JsonCategory> children = parents.getParents().get(position).getChild();
                    Logger.log("====================>" + children.size());
                    categories.clear();   //点击抽屉，清除
                    categories.addAll(children);  //放入点击的小分类内容
                    contentAdapter.notifyDataSetChanged();  //加载
                    contentGrid.smoothScrollToPosition(0);
                    if (scrollToTopPending) {  //如果点击了切换大小图按钮，将会运行
                        contentGrid.showWithAnimation(contentAdapter, 1, true);
                        scrollToTopPending = false;
                    }
                    break;
                case MODE_CHILDREN://gridview点击
                    // Timer runs OpenSiteTask on its own thread after 500 ms, and each click
                    // creates a new Timer.
                    new Timer().schedule(new OpenSiteTask(this, position), 500);//延迟500毫秒打开链接

                    break;
            }

        }

        /**
         * Opens the clicked grid entry in WangYe, passing its title and url as extras.
         */
        class OpenSiteTask extends TimerTask {
            final CategoryItemClickListener listener;
            final int position;

            OpenSiteTask(CategoryItemClickListener listener, int position) {
                this.listener = listener;
                this.position = position;
            }

            @Override
            public void run() {
                // Reads categories when the task runs, not at click time, so position indexes
                // whatever the grid list holds after the delay.
                String url = MainAct.this.categories.get(position).getSite_url();
                String title = MainAct.this.categories.get(position).getTitle();
                listener.intent.setClass(MainAct.this, WangYe.class);
                listener.intent.putExtra("title", title);
                listener.intent.putExtra("url", url);
                MainAct.this.startActivity(listener.intent);
                Logger.log("=======================>" + url);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_act);
        this.getActionBar().hide();
        // The activity is both the context and the listener. The presenter is not kept in a field,
        // and its handlers report back through onParentsLoaded.
        new CategoryPresenterImpl(this, this).loadCategories(this);  //加载数据
        welcomeDialog=new WelcomeDailog();  //显示欢迎图片
        // Stays up until the grid adapter calls WelcomeTimerCallback and the countdown that
        // follows finishes.
        welcomeDialog.show(getSupportFragmentManager(),"");


        Logger.log("99999999999999999999\"http://203.0.113.10:8067/jufb/js/fb_adblock.js\";");


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits the whole app through AppUtils rather than finishing only this screen, and
        // returning true consumes the event. Other keys use the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        AppUtils.exitApp(this);
        return true;
    }


    /**
     * Handles taps in the right menu: three share targets, one plain page, and two pages started
     * for a result with request code 1000 so that onActivityResult can reload the grid.
     */
    public void onRightMenuClick(View v) {
        ShareHelper shareHelper = new ShareHelper(this);
        switch (v.getId()) {


            case R.id.weixin:
                shareHelper.shareToPlatform(Wechat.NAME);
                break;
            case R.id.pengyouquan:
                shareHelper.shareToPlatform(WechatMoments.NAME);
                break;
            case R.id.qq:
                shareHelper.shareToPlatform(QQ.NAME);
                break;
            case R.id.wode_shoucang:
                startPage(WoDeShouCang.class);
                break;
            case R.id.tianjia:
                this.startPageForResult(TuiJianTianJia.class,1000);
                break;
            case R.id.pai_xu:
                this.startPageForResult(TuiJianPaiXu.class,1000);
                break;
        }
    }



}
