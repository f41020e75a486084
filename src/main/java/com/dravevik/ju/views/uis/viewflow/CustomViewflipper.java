/*
 * A ViewFlipper that stacks browser pages, one CustomWebView per child, and steps back through
 * them. addPage appends a page and animates to it, and the page loads its URL only when the
 * in-animation ends. A rightward swipe that starts in the left-edge hot zone calls showPrevious,
 * which steps back, drops newly shown pages that have no URL, and posts removal of the last child.
 * On the only remaining page, back goes through the web view's history and finishes the activity
 * when that history is empty.
 */
package com.dravevik.ju.views.uis.viewflow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Scroller;
import android.widget.ViewFlipper;

import com.dravevik.ju.R;
import com.dravevik.ju.global.utils.logging.Logger;
import com.dravevik.ju.global.utils.misc.AppUtils;
import com.dravevik.ju.views.uis.webview.CustomWebView;

public class CustomViewflipper extends ViewFlipper{
    
    /**
     * The context must be an Activity; the cast in init throws ClassCastException for any other
     * context.
     */
    private Activity activity;
    private Handler handler;
    private int lastX;
	private int downX;
    private int downY;
    private Rect edgeRect;
    /**
     * Records whether the current gesture began inside edgeRect. It is cleared after it triggers,
     * so one swipe steps back only one page.
     */
    boolean startInside;
    private int touchSlop;
    private boolean swiping;
    private Scroller scroller;
    private int screenWidth=0;
    private int screenHeight=0;
    /**
     * Only the first page gets the loading indicator; the flag turns false once that page starts
     * loading.
     */
    private boolean showLoading= true;
    

    public CustomViewflipper(Context context, AttributeSet attrs) {super(context, attrs);     init(); }

    /** 初始化切换动画、手势参数和边缘热区 */
    private void init() {
        activity  = (Activity) getContext();
        setInAnimation(activity, R.anim.activity_transin);
        setOutAnimation(activity, R.anim.activity_transout);
        handler = new Handler();
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        scroller = new Scroller(activity);
        screenWidth =AppUtils.getInstance().getScreenWidth(activity);
        screenHeight=AppUtils.getInstance().getScreenHeight(activity);
        Logger.log("screenWidth==" + screenWidth + ",screenHeight==" + screenHeight);
        // 定义一个热区宽度为屏幕宽度的八分之一
        edgeRect = new Rect(0, 0, screenWidth / 8, screenHeight);
    }
    /** 根据索引删除指定view */
    public void removePageAt(int index){
    	super.removeViewAt(index);
    }
    
    /** 移除指定page */
    public void removePage(View view){
    	removeView(view);
    }
    
    /**
     * 根据url添加一个webview页面,非http/https的url会被忽略
     * 动画： 
     * 1. 显示动画 
     * 2. loadurl
     * 
     * @param url
     *            null 新建一个空面页
     */
    public void addPage(String url){
    	if (url!=null&&!(url.startsWith("http://") || url.startsWith("https://"))) {
			return;
		}
    	CustomWebView webView = new CustomWebView(activity,this);
    	webView.setIshowLoading(showLoading);
    	addView(webView);
    	// A single child means this is the first page, so there is no transition to wait for and
    	// the page loads at once.
    	if (getSize()==1) {
			//第一次的直接加
    		webView.loadUrl(url);
    		showLoading = false;
		}else {
			//加完动画再加
			showNext();
			//animationstart动画执行会触发一次，动画end结束会出发一次
			Animation inAnimation = getInAnimation();
			// The in-animation object is shared, so this listener replaces any earlier one, and
			// the URL loads when this transition ends.
			inAnimation.setAnimationListener(new LoadUrlOnAnimationEnd(this, webView, url));
		}
    }
	/**
     * 重写computeScroll才能实现滚动
     */
    @Override
	public void computeScroll() {
		// While the scroller is still running, each call moves to its current offset and schedules
		// another redraw until the scroll finishes.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
	
    /** 获取第一个view对象 */
	public View getFirstView() {
		return getChildAt(0);
	}
	/** 获取当前最后一个view对象 */
	public View getLastView() {
		// With no children, both branches end in getChildAt(0), which returns null.
		return getSize() == 0 ? getFirstView() : getChildAt(getSize() - 1);
	}
	/** 获取当前有效子view的数目 */
	public int getSize() {
		return getChildCount();
	}
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
    	switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw screen coordinates are used so that they can be compared with edgeRect, which is
			// built from the screen size.
			lastX = downX = (int) event.getRawX();
			downY = (int) event.getRawY();
			startInside = edgeRect.contains(downX, downY);
			swiping = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int moveX = (int) event.getRawX();
			int moveY = (int) event.getRawY();
			int deltaX = lastX - moveX;
			lastX = moveX;
			Logger.log("是否2"+startInside);
			// A move counts as a swipe once horizontal travel exceeds the touch slop while
			// vertical travel stays under it. For example, with a slop of 16, moving 40 right and
			// 5 down is a swipe.
			if (Math.abs(moveX - downX) > touchSlop&&Math.abs(moveY - downY) <touchSlop) {
				swiping = true;
				
			}
			//从边缘热区开始向右滑动时，显示上一屏内容
			if (moveX-downX>0&&swiping&&startInside) {
				showPrevious();
				startInside = false;
			}
			
        break;
		}
    	
    	// This always returns false, so children receive every event and the flipper only watches
    	// the gesture.
    	return false;
    }
    
    @Override
    public void removeView(View view) {
        // A 500 ms fade from opaque to transparent is attached to the view before it is detached.
        final Animation fade = new AlphaAnimation(1,0f);
        fade.setDuration(500);
        view.setAnimation(fade);
        fade.start();
        super.removeView(view);
    }

    @Override
    public void showPrevious() {
        // With one page left there is nothing to flip back to, so back goes through browser
        // history or closes the activity.
        if(getSize() == 1) {
            // The casts assume every child is a CustomWebView, as addPage creates.
            CustomWebView currentView = (CustomWebView) getCurrentView();
            if(currentView.canGoBack())
                currentView.goBack();
            else
                activity.finish();
        }
        else {
        	super.showPrevious();
        	CustomWebView currentView = (CustomWebView) getCurrentView();
            // A null URL means the page has nothing loaded. It is removed, and the recursion keeps
            // stepping back until it reaches a page with a URL or the last page.
            if(currentView.getUrl()==null){
            	removePage(currentView);
            	showPrevious();
            }else {
            	// Posting defers the removal until after the current event and transition
            	// handling.
            	handler.post(new RemoveLastViewTask(this));
			}
            
        }
    }
    
}
