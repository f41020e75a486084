/*
 * When CategoryImageAdapter invokes onFinished, this starts a three-second welcome countdown that
 * ticks every second.
 */
package com.dravevik.ju.views.main.view;

import com.dravevik.ju.views.data.LoadCallback;

class WelcomeTimerCallback implements LoadCallback {
    final MainAct activity;
    WelcomeTimerCallback(MainAct activity) {
        this.activity = activity;
    }
    @Override
    public void onFinished() {
        new WelcomeCountdownTimer(this, 3000, 1000).start();
    }
}
