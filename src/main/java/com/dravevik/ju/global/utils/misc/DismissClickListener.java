package com.dravevik.ju.global.utils.misc;

import android.content.DialogInterface;

/**
 * Closes the dialog whatever button is pressed, and keeps no state.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog The dialog that received the click.
     * @param which  The button that was clicked or the position of the clicked item
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
