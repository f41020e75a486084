/*
 * An ImageView that draws an expanding radial-gradient circle from the point where a touch goes
 * down. ACTION_DOWN stores that point and starts a 500 ms animator on the "radius" property, which
 * calls setRadius. Each setRadius call rebuilds the gradient shader on the shared paint and
 * invalidates the view, and onDraw then paints the circle over the image. RadiusAnimatorListener
 * sets the radius back to 0 when the animation ends.
 */
package com.dravevik.ju.views.uis.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.dravevik.ju.global.utils.logging.Logger;

public class RiddleButton extends ImageView {
	
	private Rect bounds;
	private Path clipPath = new Path();

	private float density;

	private boolean hovering;

	private float touchX;

	private float touchY;

	/**
	 * Base ripple colour; the gradient runs from a faded copy of it at the centre to the full
	 * colour at the edge.
	 */
	private int color;

	/**
	 * Factor applied to the colour's alpha at the gradient centre.
	 */
	private float alpha;

	private float radius;

	private Paint paint;

	private RadialGradient gradient;

	private ObjectAnimator animator;
	
	
	public RiddleButton(Context context) {
		super(context);
		init();
	}
	
	public RiddleButton(Context context, AttributeSet attrs) {

		super(context, attrs);
		init();
	}
	
	public RiddleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	
	
	private int dpToPx(int dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel for positive values. For
		// example, 48 at density 2 gives 96.5, which becomes 96.
		return (int) (dp * density + 0.5f);
	}
	
	private void init(){
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAlpha(100);
		density = getContext().getResources().getDisplayMetrics().density;
		// The default ripple is light gray, with its centre at one fifth of the colour's alpha.
		setColorAlpha(Color.LTGRAY,0.2f);
	}
	
	private void setColorAlpha(int c,float a 	){
		color = c;
		alpha = a;
	}

	/*
	 * returns the color with its alpha channel scaled by factor
	 */
	public int scaleAlpha(int color, float factor) {

		// Only the alpha channel is scaled. For example, alpha 255 with factor 0.2 rounds to 51,
		// while red, green and blue are kept.
		int a = Math.round(Color.alpha(color) * factor);
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);
		return Color.argb(a, r, g, b);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.save(Canvas.CLIP_SAVE_FLAG);
		clipPath.reset();
		clipPath.addCircle(touchX, touchY, radius, Path.Direction.CW);
		canvas.clipPath(clipPath);
		canvas.restore();

		// The circle uses the last touch point and the radius and shader from the most recent
		// setRadius call.
		canvas.drawCircle(touchX, touchY, radius, paint);
	}
	

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getActionMasked() == MotionEvent.ACTION_DOWN){
			bounds = new Rect(getLeft(), getTop(), getRight(), getBottom());
			touchX = event.getX();
            touchY = event.getY();
            // The property name "radius" makes the animator call setRadius on each frame. The end
            // value is the view height passed through dpToPx, animated over 500 ms.
            animator = 
                ObjectAnimator.ofFloat(this, "radius", new float[]{0f, dpToPx(getHeight())}).setDuration(500L);
			// Each touch-down creates a new animator with its own listener, which clears the
			// circle when that animator ends.
			animator.addListener(new RadiusAnimatorListener(this));
			animator.start();
		}
		
		// Delegating keeps normal press and click handling, which leads to performClick.
		return super.onTouchEvent(event);
	}
	

	@Override
	public boolean performClick() {
		Logger.log("执行了单击事件");
		return super.performClick();
	}

	public void setHover(boolean hover) {

		hovering = hover;
	}

	public void setRadius(float radius) {
		this.radius = radius;
		// RadialGradient needs a positive radius, so a zero radius keeps the previous shader and
		// only redraws.
		if (radius > 0) {
			// The gradient is centred on the touch point, and MIRROR tiling reflects it beyond the
			// radius.
			gradient = new RadialGradient(touchX, touchY, radius, scaleAlpha(
					color, alpha), color, Shader.TileMode.MIRROR);
			paint.setShader(gradient);
		}
		invalidate();
	}

}
