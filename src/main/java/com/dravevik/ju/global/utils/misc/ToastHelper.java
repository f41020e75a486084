/*
 * Shows a short toast from either a String or an Integer string resource id. Any other type, null
 * included, throws ClassCastException before a toast is built.
 */
package com.dravevik.ju.global.utils.misc;

import android.content.Context;
import android.widget.Toast;

/**
 * 弹出提示文字
 */
public class ToastHelper {

    /**
     * 显示提示文字
     *
     * @param context 上下文环境
     * @param content 要提示的文字内容
     */
    public static void show(Context context, Object content) {
        makeToast(context, content).show();
    }

    private static Toast makeToast(Context context, Object content) {
        Toast toast;
        if (content instanceof String) {
            toast = Toast.makeText(context, content.toString(), Toast.LENGTH_SHORT);
        } else if (content instanceof Integer) {
            // Passing an int selects the resource-id overload of makeText, so the id is resolved
            // to its text.
            toast = Toast.makeText(context, Integer.parseInt(content.toString()), Toast.LENGTH_SHORT);
        } else {
            throw new ClassCastException("类型转换失败，只可以传入String或者Integer类型");
        }
        return toast;
    }
}
