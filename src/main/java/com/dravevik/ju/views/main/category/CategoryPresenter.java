/*
 * Contract for a presenter that loads categories using an Android context.
 */
package com.dravevik.ju.views.main.category;

import android.content.Context;

public interface CategoryPresenter {
    public void loadCategories(Context context);

}
