/*
 * A bitmap that drifts down from just above the view to its bottom edge over three seconds. A
 * ValueAnimator with BezierEvaluator, given two random control points, writes posX and posY, which
 * the owner reads through draw and contains on each frame. finished is set when the animation ends
 * or stop is called.
 */
package com.sylevo.cp365.suixinbo.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.Random;

public class DriftSprite {

	public int posX;
	public int posY;

	private int viewWidth;
	private int viewHeight;

	public Bitmap bitmap;

	public boolean finished = false;

	private ValueAnimator animator;
	private Random random = new Random();

	/**
	 * Width must exceed the bitmap width, or nextInt throws IllegalArgumentException. The random
	 * posX is replaced by the first animation update. The animator starts at once, so construction
	 * needs a Looper thread.
	 */
	public DriftSprite(Bitmap bitmap, int width, int height) {
		posX = random.nextInt((int) (width - bitmap.getWidth()));
		posY = 0;
		this.bitmap = bitmap;
		viewWidth = width;
		viewHeight = height;

		startAnimation();
	}

	private void startAnimation() {
		// With viewHeight 800, the first control point's y lies in [0, 350) and the second's in
		// [400, 800), and the end y is 800. Every x stays within one bitmap width of the start x.
		// viewHeight must be at least 102 for the first nextInt bound to be positive.
		PointF startPoint = new PointF(random.nextInt((int) (viewWidth - bitmap.getWidth())), -bitmap.getHeight());
		PointF controlPoint1 = new PointF(startPoint.x - bitmap.getWidth() + random.nextInt(2 * bitmap.getWidth()), random.nextInt((viewHeight - 100) / 2));
		PointF controlPoint2 = new PointF(startPoint.x - bitmap.getWidth() + random.nextInt(2 * bitmap.getWidth()), viewHeight / 2 + random.nextInt(viewHeight / 2));
		PointF endPoint = new PointF(startPoint.x - bitmap.getWidth() + random.nextInt(2 * bitmap.getWidth()), viewHeight);

		animator = ValueAnimator.ofObject(new BezierEvaluator(controlPoint1, controlPoint2), startPoint, endPoint);
		animator.addUpdateListener(new PositionUpdater());
		animator.setDuration(3000);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		// onAnimationEnd also runs after cancel, so finished is set on both paths.
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);

				finished = true;
			}
		});
		animator.start();
	}

	/**
	 * Repeated calls only set finished again.
	 */
	public void stop() {
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
		finished = true;
	}

	public void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(bitmap, posX, posY, paint);
	}

	/**
	 * Bounds are strict, so points on the bitmap's edges are outside.
	 */
	public boolean contains(int x, int y) {
		return posX < x && posX + bitmap.getWidth() > x && posY < y && posY + bitmap.getHeight() > y;
	}

	/**
	 * Truncates the animated float point to ints.
	 */
	private class PositionUpdater implements ValueAnimator.AnimatorUpdateListener {

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			PointF pf = (PointF) animation.getAnimatedValue();
			posX = (int) pf.x;
			posY = (int) pf.y;
		}

	}

}
