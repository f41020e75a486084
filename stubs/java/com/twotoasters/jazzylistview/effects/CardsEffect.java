/* Stand-in for JazzyListView's CardsEffect (com.twotoasters.jazzylistview.effects, not served by Maven Central):
 * the row turns up from a tilted, smaller card to its resting state. */
package com.twotoasters.jazzylistview.effects;

import android.view.View;

import com.twotoasters.jazzylistview.JazzyEffect;

public class CardsEffect implements JazzyEffect {
    @Override
    public void animateIn(View row, View list) {
        row.setRotationX(60f);
        row.setScaleX(0.8f);
        row.setScaleY(0.8f);
        row.animate().rotationX(0f).scaleX(1f).scaleY(1f).setDuration(300);
    }
}
