/*
 * Wraps one thumbnail image with its dimensions, pts, type and raw bytes, all set once through the
 * constructor.
 */
package com.renvito.slingPlayer.spmCommon;

public class SpmAsyncThumbnail {
	
	int _thumbnailWidth;
	int _thumbnailHeight;
	int _thumbnailPts;
	String _thumbnailType;
	byte[] _thumbnailData;
	int _thumbnailDataSize;
	
	public byte[] getThumbnailData() {
		
		return _thumbnailData;
	}
	
	public int getThumbnailDataSize() {
		
		return _thumbnailDataSize;
	}
	
	public int getThumbnailHeight() {
		
		return _thumbnailHeight;
	}	

	public int getThumbnailPts() {
		
		return _thumbnailPts;
	}	

	public String getThumbnailType() {
		
		return _thumbnailType;
	}	

	public int getThumbnailWidth() {
		
		return _thumbnailWidth;
	}		
	
	/**
	 * The first argument, evt, becomes the width; the byte array is kept by reference, so later
	 * changes to it show through getThumbnailData, and atds is stored without being checked
	 * against the array length.
	 */
	public SpmAsyncThumbnail(int evt, int ath, int atpts, String at, byte[] atd, int atds) {
		
		_thumbnailWidth = evt;
		_thumbnailHeight = ath;
		_thumbnailPts = atpts;
		_thumbnailType = at;
		_thumbnailData = atd;
		_thumbnailDataSize = atds;
	} 

}
