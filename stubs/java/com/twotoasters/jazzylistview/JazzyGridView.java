/* Stand-in for JazzyGridView (com.twotoasters.jazzylistview, not served by Maven Central): a GridView that
 * runs its JazzyEffect on each item view when the item view is first added to the grid. */
package com.twotoasters.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class JazzyGridView extends GridView {
    private JazzyEffect effect;

    public JazzyGridView(Context context) {
        super(context);
    }

    public JazzyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JazzyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
