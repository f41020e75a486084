/* Stand-in for JazzyListView (com.twotoasters.jazzylistview, not served by Maven Central): a ListView that
 * runs its JazzyEffect on each row view when the row view is first added to the list. */
package com.twotoasters.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class JazzyListView extends ListView {
    private JazzyEffect effect;

    public JazzyListView(Context context) {
        super(context);
    }

    public JazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(JazzyEffect effect) {
        this.effect = effect;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (effect != null) effect.animateIn(child, this);
    }
}
