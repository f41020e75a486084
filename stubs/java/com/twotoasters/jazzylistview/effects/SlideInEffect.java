/* Stand-in for JazzyListView's SlideInEffect (com.twotoasters.jazzylistview.effects, not served by Maven Central):
 * the row slides up from half the list's height below its place. */
package com.twotoasters.jazzylistview.effects;

import android.view.View;

import com.twotoasters.jazzylistview.JazzyEffect;

public class SlideInEffect implements JazzyEffect {
    @Override
    public void animateIn(View row, View list) {
        row.setTranslationY(list.getHeight() / 2f);
        row.animate().translationY(0f).setDuration(300);
    }
}
