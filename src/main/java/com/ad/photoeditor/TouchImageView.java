package com.ad.photoeditor;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view the user can pinch-zoom and drag with one finger.
 * <p>
 * Whenever the picture or the view size changes, the picture is fitted inside the view and
 * centred (like FIT_CENTER); that fitted size is zoom 1. Pinching zooms around the gesture focus,
 * between 1 and the max zoom (3 unless changed by setMaxZoom). Dragging moves the picture, kept
 * so its edges never leave a gap inside the view; on an axis where the picture is smaller than
 * the view it stays centred.
 */
public class TouchImageView extends ImageView {

	/**
	 * Holds the fitted scale times the zoom, plus any drag; every change to it is followed by
	 * setImageMatrix, or the view keeps drawing the old matrix.
	 */
	private final Matrix matrix = new Matrix();
	private final PointF last = new PointF();
	private final ScaleGestureDetector scaleDetector;
	private float maxZoom = 3f;
	/** Current zoom relative to the fitted size. */
	private float zoom = 1f;

	public TouchImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
	}

	/** Sets the largest zoom, relative to the fitted size; the current zoom is reduced if above it. */
	public void setMaxZoom(float max) {
		// Below 1 the fitted size could not be reached. Zooming by 1 only clamps the current zoom
		// to the new limit.
		maxZoom = Math.max(1f, max);
		zoomBy(1f, getWidth() / 2f, getHeight() / 2f);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fit();
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			last.set(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Continue the drag from the finger that stays down, so the picture does not jump.
			int stay = event.getActionIndex() == 0 ? 1 : 0;
			last.set(event.getX(stay), event.getY(stay));
			break;
		case MotionEvent.ACTION_MOVE:
			// Dragging stops while a pinch is in progress or a second finger is down, so the
			// pinch's own movement is not applied twice.
			if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && hasPicture()) {
				matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
				keepInside();
				setImageMatrix(matrix);
			}
			// Updated on every move, even when nothing is dragged, so a drag after a pinch starts
			// from where the finger is now.
			last.set(event.getX(), event.getY());
			break;
		}
		return true;
	}

	/**
	 * Also guards the divisions in fit and keepInside against a zero-sized picture or view.
	 */
	private boolean hasPicture() {
		Drawable d = getDrawable();
		return d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0
				&& getWidth() > 0 && getHeight() > 0;
	}

	/** Scales the picture to fit the view, centred, and makes that zoom 1. */
	private void fit() {
		if (scaleDetector == null || !hasPicture()) {
			return; // called from the ImageView constructor, or nothing to fit yet
		}
		Drawable d = getDrawable();
		float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
		// The smaller ratio keeps the whole picture inside the view. For example, a 2000x1000
		// picture in a 500x500 view gives s = 0.25, so it is drawn 500x250 and moved down 125.
		float s = Math.min(getWidth() / dw, getHeight() / dh);
		matrix.setScale(s, s);
		matrix.postTranslate((getWidth() - s * dw) / 2f, (getHeight() - s * dh) / 2f);
		zoom = 1f;
		setImageMatrix(matrix);
	}

	/** Multiplies the zoom by factor around (fx, fy), kept between 1 and maxZoom. */
	private void zoomBy(float factor, float fx, float fy) {
		if (!hasPicture()) {
			return;
		}
		float newZoom = Math.min(Math.max(zoom * factor, 1f), maxZoom);
		// The matrix already holds the old zoom, so it is scaled by the ratio only. Going from 2
		// to 3 scales it by 1.5 around the focus.
		matrix.postScale(newZoom / zoom, newZoom / zoom, fx, fy);
		zoom = newZoom;
		keepInside();
		setImageMatrix(matrix);
	}

	/** Moves the picture so it leaves no gap at an edge, or centres it where it is smaller than the view. */
	private void keepInside() {
		// Callers check hasPicture first, so the drawable is never null here.
		Drawable d = getDrawable();
		RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		matrix.mapRect(r);
		matrix.postTranslate(correction(r.left, r.right, getWidth()), correction(r.top, r.bottom, getHeight()));
	}

	private static float correction(float start, float end, float size) {
		// A picture no larger than the view is centred. With start -50, end 350 and size 500, the
		// width is 400 and the shift is 50 + 50 = 100, giving 50..450.
		if (end - start <= size) {
			return (size - (end - start)) / 2f - start;
		}
		// Otherwise the picture is larger than the view, so a gap can sit at only one edge, and
		// that edge is moved to the view edge.
		if (start > 0) {
			return -start;
		}
		if (end < size) {
			return size - end;
		}
		return 0;
	}
}
