/*
 * Clears AppUtils.exiting when its timer fires, ending the exit window.
 */
package com.dravevik.ju.global.utils.misc;

import java.util.TimerTask;

final class ExitResetTask extends TimerTask {
    ExitResetTask() {
    }

    public void run() {
        AppUtils.exiting = false;
    }
}
