/* Stand-in for ShareSDK (cn.sharesdk, not served by any registry): the WeChat friends platform, client app com.tencent.mm. */
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context, NAME, "com.tencent.mm");
    }
}
