/*
 * Ends the welcome phase: when the countdown finishes it closes MainAct's welcome dialog and, if
 * GPS is off, shows a GPS prompt.
 */
package com.dravevik.ju.views.main.view;

import android.os.CountDownTimer;

import com.dravevik.ju.global.utils.logging.Logger;
import com.dravevik.ju.global.utils.misc.AppUtils;
import com.dravevik.ju.global.utils.misc.GpsDialog;

class WelcomeCountdownTimer extends CountDownTimer {
    final WelcomeTimerCallback owner;

    WelcomeCountdownTimer(WelcomeTimerCallback caller, long duration, long interval) {
        super(duration, interval);
        owner = caller;
    }

    @Override
    public void onFinish() {
        owner.activity.welcomeDialog.dismiss();
        Logger.log("对话框关闭");
        // dialogShown keeps the prompt to once per activity, even if several countdowns finish.
        if (!AppUtils.isGpsEnabled(owner.activity)&&!owner.activity.dialogShown) {  //如果没有开启GPS：
            GpsDialog.showGpsDialog(owner.activity);
            owner.activity.dialogShown=true;
        }
    }

    /**
     * Ticks are ignored; only the end of the countdown matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }
}
