/*
 * Builds a layered preview from three ARGB pixel buffers (window, background and text), each
 * copied with its position and size at construction. getPreviewImage stacks them as ImageViews in
 * that order inside a new RelativeLayout, placing each through getLayoutParams. The layout is
 * shown in the given parent only when the text image succeeds. setParentDimensions sets the scale
 * factors getLayoutParams reads, so it must run before getPreviewImage for scaling to apply; until
 * then both factors stay 1.0.
 */
package com.renvito.slingPlayer.spmControl.streaming.closedCaption;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

public class SpmCCPreview implements Cloneable{
	private int[] _wndBuffer = null;
	private int _wndBufferSize = 0;
	private int _wndPosX = 0;
	private int _wndPosY = 0;
	private int _wndWidth = 0;
	private int _wndHeight = 0;
	private int[] _bkgdBuffer = null;
	private int _bkgdBufferSize = 0;
	private int _bkgdPosX = 0;
	private int _bkgdPosY = 0;
	private int _bkgdWidth = 0;
	private int _bkgdHeight = 0;
	private int[] _textBuffer = null;
	private int _textBufferSize = 0;
	private int _textPosX = 0;
	private int _textPosY = 0;
	private int _textWidth = 0;
	private int _textHeight = 0;
	private float _scaleWidth = 1.0f;
	private float _scaleHeight = 1.0f;
	
	private static final String _TAG = "SpmCCPreview";
	public SpmCCPreview(int[] wndBuffer, int wndBufferSize, int wndPosX, int wndPosY,int wndWidth,int wndHeight,
			int[] bkgdBuffer, int bkgdBufferSize, int bkgdPosX, int bkgdPosY,int bkgdWidth,int bkgdHeight,
			int[] textBuffer, int textBufferSize, int textPosX, int textPosY,int textWidth,int textHeight
			)
	{
		if (null != wndBuffer) {
			_wndBuffer = wndBuffer.clone();
		}else {
			_wndBuffer = null;
		}
		_wndBufferSize = wndBufferSize;
		_wndPosX = wndPosX;
		_wndPosY = wndPosY;
		_wndWidth = wndWidth;
		_wndHeight = wndHeight;
		
		if (null != bkgdBuffer) {
			_bkgdBuffer = bkgdBuffer.clone();
		}else {
			_bkgdBuffer = null;
		}
		_bkgdBufferSize = bkgdBufferSize;
		_bkgdPosX = bkgdPosX;
		_bkgdPosY = bkgdPosY;
		_bkgdWidth = bkgdWidth;
		_bkgdHeight = bkgdHeight;
		
		if (null != textBuffer) {
			_textBuffer = textBuffer.clone();
		}else {
			_textBuffer = null;
		}
		_textBufferSize = textBufferSize;
		_textPosX = textPosX;
		_textPosY = textPosY;
		_textWidth = textWidth;
		_textHeight = textHeight;
	}
	
	/**
	 * Wraps aBuffer as an aWidth by aHeight ARGB_8888 bitmap in an ImageView placed at scaled
	 * margin (x, y) inside parent. A null buffer or parent logs and returns false without adding
	 * anything.
	 */
	private boolean addImage(Context ctx, RelativeLayout parent, int[] aBuffer, int aBufferSize, int x, int y, int aWidth, int aHeight)
	{
		boolean isAddSuccess = false;
		if (null != aBuffer && null != parent) {
			ImageView child = new ImageView(ctx);
			Bitmap bm = Bitmap.createBitmap(aBuffer, aWidth, aHeight, Bitmap.Config.ARGB_8888);
			if (bm != null) {
				RelativeLayout.LayoutParams parms = getLayoutParams(x, y, aWidth, aHeight);
				child.setImageBitmap(bm);
				child.setScaleType(ImageView.ScaleType.FIT_XY);
				parent.addView(child, parms);
				isAddSuccess = true;
			}else {
				SpmLogger.LOGString_Error(_TAG, "getImage: bm is null!!");
			}
		}else {
			SpmLogger.LOGString_Error(_TAG, "getImage: aBuffer is null!!");
		}
		return isAddSuccess;
	}
	
	/**
	 * Example with a factor of 1.5 on both axes: left 10, top 4, width 101, height 20 give margins
	 * 15 and 6 and a size of 151 by 30, since the casts drop the fraction of 151.5.
	 */
	private RelativeLayout.LayoutParams getLayoutParams(int left, int top, int width, int height)
	{
		// Width and height are scaled by the factors from setParentDimensions, which are 1.0 until
		// it is called. Margins are scaled the same way.
		RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams((int)(width * _scaleWidth), (int)(height * _scaleHeight));
		parms.setMargins((int)(left * _scaleWidth), (int)(top * _scaleHeight), 0, 0);
		return parms;
	}
	
	public boolean getPreviewImage(Context ctx,ViewGroup winParent)
	{
		boolean isViewAdded = false;
		if (null != winParent) {
			RelativeLayout child = new RelativeLayout(ctx);
			RelativeLayout.LayoutParams viewParams = getLayoutParams(_wndPosX, _wndPosY, _wndWidth, _wndHeight);
			child.setLayoutParams(viewParams);
			boolean isWindowAdded = addImage(ctx,child,_wndBuffer,_wndBufferSize,_wndPosX,_wndPosY,_wndWidth,_wndHeight);
			if (false == isWindowAdded) {
				SpmLogger.LOGString_Error(_TAG, "getPreviewImage: Window image failed!!");
			}
			// Window and background failures are only logged; the build goes on, so a preview can
			// still appear without them.
			boolean isBkgdAdded = addImage(ctx,child,_bkgdBuffer,_bkgdBufferSize,_bkgdPosX,_bkgdPosY,_bkgdWidth,_bkgdHeight);
			if (false == isBkgdAdded) {
				SpmLogger.LOGString_Error(_TAG, "getPreviewImage: Background image failed!!");
			}
			// Added last, so it draws above the window and background. Its result alone decides
			// whether the parent's old views are replaced; on failure the parent keeps what it
			// showed before.
			boolean isTextAdded = addImage(ctx,child,_textBuffer,_textBufferSize,_textPosX,_textPosY,_textWidth,_textHeight);
			if (true == isTextAdded) {
				winParent.removeAllViews();
				winParent.addView(child,viewParams);
				SpmLogger.LOGString_Error(_TAG, "getPreviewImage:view Added..");
				isViewAdded = true;
			}else {
				SpmLogger.LOGString_Error(_TAG, "getPreviewImage: Text image failed!!");
				isViewAdded = false;
			}
		}
		SpmLogger.LOGString_Error(_TAG, "getPreviewImage: result: " + isViewAdded);
		return isViewAdded;
	}
	
	public void setParentDimensions(int width,int height)
	{
		// The longer display side is always paired with width and the shorter with height, so the
		// factors do not depend on orientation. For a 1080 by 1920 portrait display with width
		// 1280 and height 720, the else branch gives 1920/1280 = 1.5 and 1080/720 = 1.5. A zero
		// width or height yields an infinite float factor rather than an exception.
		float widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
		float heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
		
		if (widthPixels > heightPixels) {
			_scaleWidth = widthPixels /width;
			_scaleHeight = heightPixels / height;
		} else {
			_scaleWidth = heightPixels /width;
			_scaleHeight = widthPixels / height;
		}
		
		SpmLogger.LOGString(_TAG, "setParentDimensions ++ " + "_scaleWidth = " + _scaleWidth + " _scaleHeight = " + _scaleHeight);
	}
}
