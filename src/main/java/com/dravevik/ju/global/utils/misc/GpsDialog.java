/*
 * Shows an alert with the sys_gps message and a single confirm button that only dismisses the
 * dialog.
 */
package com.dravevik.ju.global.utils.misc;

import android.app.AlertDialog;
import android.content.Context;

import com.dravevik.ju.R;

public class GpsDialog {

    public static void showGpsDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.sys_gps);
        builder.setPositiveButton("确认", new DismissClickListener());
        builder.create().show();
    }

}
