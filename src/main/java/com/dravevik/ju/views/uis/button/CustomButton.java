/*
 * A Button that reads a pressed drawable and a default drawable from XML attributes and combines
 * them into one state-driven drawable. A position attribute decides whether that drawable becomes
 * the background or one of the four compound drawables.
 */
package com.dravevik.ju.views.uis.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.dravevik.ju.R;

public class CustomButton  extends Button{

	public CustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyStateBackground(context, attrs);
	}
	
	/** 
	 * 作用描述：应用不同状态下的背景
	 */
	public void applyStateBackground(Context context,AttributeSet attrs){
		// StateListDrawable picks the first state set that matches. The empty set matches every
		// state, so it is added last as the fallback.
		StateListDrawable stateListDrawable = new StateListDrawable();
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomButton);
		// A missing attribute yields a null drawable for that state.
		Drawable mPressedDrawable = typedArray.getDrawable(R.styleable.CustomButton_pressed_state);
		Drawable mNoramlDrawable = typedArray.getDrawable(R.styleable.CustomButton_default_state);
		stateListDrawable.addState(
				View.PRESSED_ENABLED_STATE_SET, 
				mPressedDrawable);
		// The pressed image is also shown while the button is enabled and selected, not only while
		// it is touched.
		stateListDrawable.addState(
				View.ENABLED_SELECTED_STATE_SET, 
				mPressedDrawable);
		stateListDrawable.addState(
				View.EMPTY_STATE_SET, 
				mNoramlDrawable);
		
		// Position 0, which is also the result when the attribute is absent, sets the background.
		// Position 1 puts the drawable on the left, 2 on the right, 3 on top and 4 at the bottom.
		// Any other value leaves the button unchanged.
		switch (typedArray.getInt(R.styleable.CustomButton_position, 0)) {
		case 0:
			this.setBackgroundDrawable(stateListDrawable);
			break;
		case 1:
			this.setCompoundDrawablesWithIntrinsicBounds(stateListDrawable, null, null, null);
			break;
		case 2:
			this.setCompoundDrawablesWithIntrinsicBounds(null, null, stateListDrawable, null);
			break;
		case 3:
			this.setCompoundDrawablesWithIntrinsicBounds(null, stateListDrawable, null, null);
			break;
		case 4:
			this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, stateListDrawable);
			break;

		default:
			break;
		}
		// The TypedArray is recycled only after the last attribute read.
		typedArray.recycle();
		
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

}
