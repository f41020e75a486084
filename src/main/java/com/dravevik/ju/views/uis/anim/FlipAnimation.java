/*
 * An Animation that spins the target view one full turn around its vertical axis, centred on the
 * pivot given to setPivot. Without a setPivot call the pivot stays at the view's top-left corner.
 */
package com.dravevik.ju.views.uis.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/*
 * **翻牌动画**
 */
public class FlipAnimation extends Animation{
	private float pivotX;
	private float pivotY;
	
	public void setPivot(float pivotX,float pivotY){
		this.pivotX = pivotX;
		this.pivotY = pivotY;
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation transformation) {
		 super.applyTransformation(interpolatedTime, transformation);
		 Matrix matrix = transformation.getMatrix();
		 Camera camera = new Camera();
		 camera.save();
		 // The angle grows linearly with the interpolated time, so 0.5 gives 180 degrees and 1.0
		 // brings the view back to its starting face.
		 camera.rotateY(360 * interpolatedTime);
		 camera.getMatrix(matrix);
		 camera.restore();
		 // Moving the pivot to the origin before the camera rotation and back after it centres the
		 // turn on (pivotX, pivotY) instead of the origin.
		 matrix.preTranslate(-pivotX, -pivotY);
		 matrix.postTranslate(pivotX, pivotY);
		
	}
	
}
