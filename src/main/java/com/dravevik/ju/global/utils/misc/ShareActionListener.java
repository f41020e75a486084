/*
 * Turns ShareSDK share callbacks into short toasts on the ShareHelper's context. Cancel and
 * success use string resources, while errors show a fixed message with the action code appended.
 */
package com.dravevik.ju.global.utils.misc;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.dravevik.ju.R;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {
    final ShareHelper helper;

    ShareActionListener(ShareHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ToastHelper.show(helper.context,R.string.share_cancle);
    }

    @Override
    public void onComplete(Platform plat, int action,
                           HashMap<String, Object> res) {
        ToastHelper.show(helper.context, R.string.share_suc);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // The throwable is not shown; only the action code reaches the user.
        ToastHelper.show(helper.context, "分享失败!" + action + "****");
    }
}
