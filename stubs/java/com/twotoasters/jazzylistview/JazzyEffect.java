/* Stand-in for JazzyListView's effect interface (com.twotoasters.jazzylistview, not served by Maven Central):
 * an effect animates a row of a JazzyListView or JazzyGridView into place the first time the row is shown. */
package com.twotoasters.jazzylistview;

import android.view.View;

public interface JazzyEffect {
    /** Sets the row's starting state and starts its animation (View.animate()) to its resting state. */
    void animateIn(View row, View list);
}
