package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

class SBMediaFile 
{
	/*File path to read*/
	public String _SegmentPath = null;
	/*File name*/
	public String _SegmentName = null;
	/*segment duration*/
	public int _SegmentDuration = 0;
	/*buffer to hold segment content*/
	public byte[] _DataBuffer;
	/*Flag to indicate this is first segment after a discontinuity*/
	public boolean _Discontinuity = false;
	/*Flag to indicate the file is Media or child*/
	public boolean _MainPlaylist = false;
	/*length of buffer*/
	public int _DataLength;
	/*encryption method*/
	public String _encryptMethod = null;
	/*encryption uri*/
	public String _encryptURI = null;
	/*initialization vector*/
	public String _encryptIV = null;
	
	public SBMediaFile(byte[] buf, int dataLength)
	{
		_DataBuffer = buf;
		_DataLength = dataLength;
	}
}
