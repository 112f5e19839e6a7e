/*
 * Shows one window-sized ARGB pixel buffer as a preview inside a caller-supplied ViewGroup. The
 * constructor copies the buffer. getPreviewImage builds a RelativeLayout sized through
 * getLayoutParams and has addImage decode the pixels into an ImageView inside it. Only after that
 * does it swap the layout in for the parent's current children, returning whether the swap
 * happened.
 */
package com.renvito.slingPlayer.spmControl.streaming.closedCaption;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

public class SpmCCColor implements Cloneable {
	/**
	 * Private copy of the caller's pixels, taken in the constructor so later writes to the source
	 * array do not reach this preview; null when none was given.
	 */
	private int[] _wndBuffer = null;
	private int _wndBufferSize = 0;
	private int _wndWidth = 0;
	private int _wndHeight = 0;
	private static final String _TAG = "SpmCCColor";

	public SpmCCColor(int[] wndBuffer, int wndBufferSize, int wndWidth,
			int wndHeight) {
		if (null != wndBuffer) {
			_wndBuffer = wndBuffer.clone();
		} else {
			_wndBuffer = null;
		}
		_wndBufferSize = wndBufferSize;
		_wndWidth = wndWidth;
		_wndHeight = wndHeight;

	}

	/**
	 * Decodes aBuffer as aWidth by aHeight ARGB_8888 pixels into an ImageView placed at margin (x,
	 * y) in parent. A null buffer or parent logs and returns false with nothing added.
	 */
	private boolean addImage(Context ctx, RelativeLayout parent,
			int[] aBuffer, int aBufferSize, int x, int y, int aWidth, int aHeight) {
		boolean isAddSuccess = false;
		if (null != aBuffer && null != parent) {
			ImageView child = new ImageView(ctx);
			Bitmap bm = Bitmap.createBitmap(aBuffer, aWidth,
					aHeight, Bitmap.Config.ARGB_8888);
			if (bm != null) {
				RelativeLayout.LayoutParams parms = getLayoutParams(x, y, aWidth,
						aHeight);
				child.setImageBitmap(bm);
				child.setScaleType(ImageView.ScaleType.FIT_XY);
				parent.addView(child, parms);
				isAddSuccess = true;
			} else {
				SpmLogger.LOGString_Error(_TAG, "getImage: bm is null!!");
			}
		} else {
			SpmLogger.LOGString_Error(_TAG,
					"getImage: aBuffer is null!!");
		}
		return isAddSuccess;
	}

	private RelativeLayout.LayoutParams getLayoutParams(int left, int top, int width,
			int height) {
		// Only the size is multiplied by density; margins pass through unchanged. At density 2.0 a
		// 100 by 50 window gets 200 by 100 layout pixels.
		float density = Resources.getSystem().getDisplayMetrics().density;
		RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(
				(int) (width * density), (int) (height * density));
		parms.setMargins(left, top, 0, 0);
		return parms;
	}

	public boolean getPreviewImage(Context ctx, ViewGroup winParent) {
		boolean isViewAdded = false;
		if (null != winParent) {
			RelativeLayout child = new RelativeLayout(ctx);
			RelativeLayout.LayoutParams viewParams = getLayoutParams(0, 0, _wndWidth,
					_wndHeight);
			child.setLayoutParams(viewParams);
			isViewAdded = addImage(ctx, child, _wndBuffer, _wndBufferSize, 0, 0,
					_wndWidth, _wndHeight);
			// The parent's old children are cleared only once the image is in place, so a failed
			// build leaves the previous preview showing.
			if (true == isViewAdded) {
				winParent.removeAllViews();
				winParent.addView(child, viewParams);
				SpmLogger.LOGString_Error(_TAG, "getPreviewImage:view Added..");
			} else {
				SpmLogger.LOGString_Error(_TAG,
						"getPreviewImage: Text image failed!!");
				isViewAdded = false;
			}
		}
		SpmLogger.LOGString_Error(_TAG, "getPreviewImage: result: "
				+ isViewAdded);
		return isViewAdded;
	}
}
