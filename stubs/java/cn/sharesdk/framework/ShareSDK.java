/* Stand-in for ShareSDK (cn.sharesdk, not served by any registry): keeps the app context and hands out platforms by name. */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private static Context appContext;

    public static void initSDK(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Platform getPlatform(String name) {
        if (QQ.NAME.equals(name)) {
            return new QQ(appContext);
        }
        if (Wechat.NAME.equals(name)) {
            return new Wechat(appContext);
        }
        if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments(appContext);
        }
        throw new IllegalArgumentException("Unknown platform: " + name);
    }
}
