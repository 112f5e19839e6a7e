/*
 * Carries one caption draw instruction: a command, a presentation time, a resource id and an
 * overlapping resource id, a source rectangle for moves and a destination rectangle. It also holds
 * animation type and time, an end-of-group flag and an ARGB image buffer. The constructor turns an
 * integer command code into ccDrawCommand, and clone rebuilds an event through that same
 * constructor, so the argument order in both places must stay in step. An ImageView can be
 * attached afterwards with setImageView; the constructor does not take one.
 */
package com.renvito.slingPlayer.spmControl.streaming.closedCaption;

import android.widget.ImageView;

public class SpmCCDrawEvent implements Cloneable {
	public enum ccDrawCommand {
		E_Resource_Cmd_None, E_Resource_Cmd_Show, E_Resource_Cmd_Clear, E_Resource_Cmd_ClearAll, E_Resource_Cmd_Move, E_Resource_Cmd_Hide, E_Resource_Cmd_Replace
	}
	
	public enum ccAnimationType {
		E_Animation_Snap,  E_Animation_Fade,  E_Animation_Wipe,  E_Animation_Move,  E_Animation_Flash,
		
	}

	private ccDrawCommand _drawCommand = ccDrawCommand.E_Resource_Cmd_None;
	private int _presentationTime = 0;
	private int _resourceId = 0;
	private int _zOrderResourceId = 0;
	private int _srcImageXPos = 0;
	private int _srcImageYPos = 0;
	private int _srcImageWidth = 0;
	private int _srcImageHeight = 0;

	private int _dstImageXPos = 0;
	private int _dstImageYPos = 0;
	private int _dstImageWidth = 0;
	private int _dstImageHeight = 0;

	/**
	 * Held by reference, not copied, so the creator and every getImageBuffer caller share one
	 * array; only clone makes an independent copy.
	 */
	private int[] _imageBuffer = null;

	private boolean _endOfGroup = true;

	private int _animationType = 0;
	private int _animationTime = 0;

	private ImageView _ccRowImageView = null;

	/**
	 * The aMoveImage arguments fill the source rectangle and the aImage arguments fill the
	 * destination rectangle; the move rectangle comes before the animation values and the
	 * destination after them, which clone must mirror.
	 */
	public SpmCCDrawEvent(int aCCDrawCommand, int aPresentation,
			int aResourceId, int aOverlappingResourceId, int aMoveImageXPos,
			int aMoveImageYPos, int aMoveImageWidth, int aMoveImageHeight,
			int aAnimType, int aAnimTime, int aImageXPos, int aImageYPos,
			int aImageWidth, int aImageHeight, boolean aEndOfGroup,
			int[] aImageBuffer) {
		_drawCommand = getCCDrawCommand(aCCDrawCommand);
        _presentationTime = aPresentation;
		_resourceId = aResourceId;
		_zOrderResourceId = aOverlappingResourceId;
		
		_srcImageWidth = aMoveImageWidth;
		_srcImageHeight = aMoveImageHeight;
		_srcImageXPos = aMoveImageXPos;
		_srcImageYPos = aMoveImageYPos;

		_dstImageWidth = aImageWidth;
		_dstImageHeight = aImageHeight;
		_dstImageXPos = aImageXPos;
		_dstImageYPos = aImageYPos;
		
		if (null != aImageBuffer) {
			_imageBuffer = aImageBuffer;
		} else {
			_imageBuffer = null;
		}
		_endOfGroup = aEndOfGroup;

		_animationType = aAnimType;
		_animationTime = aAnimTime;
	}
	
	/**
	 * Maps codes 0 to 6 onto the enum in declaration order, so ordinal() gives the same code back;
	 * any other value, such as 7 or -1, matches no case and stays E_Resource_Cmd_None.
	 */
	private ccDrawCommand getCCDrawCommand(int aCCDrawCommand) {
		ccDrawCommand retCmd = ccDrawCommand.E_Resource_Cmd_None;
		switch(aCCDrawCommand) {
		case 0:
			retCmd = ccDrawCommand.E_Resource_Cmd_None;
			break;
		case 1:
			retCmd = ccDrawCommand.E_Resource_Cmd_Show;
			break;
		case 2:
			retCmd = ccDrawCommand.E_Resource_Cmd_Clear;
			break;
		case 3:
			retCmd = ccDrawCommand.E_Resource_Cmd_ClearAll;
			break;
		case 4:
			retCmd = ccDrawCommand.E_Resource_Cmd_Move;
			break;
		case 5:
			retCmd = ccDrawCommand.E_Resource_Cmd_Hide;
			break;
		case 6:
			retCmd = ccDrawCommand.E_Resource_Cmd_Replace;
			break;
		}
		return retCmd;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Rebuilds through the constructor with the enum ordinal as the command code, which
		// round-trips through getCCDrawCommand. The buffer is copied here, and no ImageView is
		// passed, so the clone starts with none attached.
		int[] tmpImgBuffer = _imageBuffer != null ? _imageBuffer.clone() : null; 
		return new SpmCCDrawEvent(_drawCommand.ordinal(), _presentationTime,
				_resourceId, _zOrderResourceId, _srcImageXPos, _srcImageYPos,
				_srcImageWidth, _srcImageHeight, _animationType,
				_animationTime, _dstImageXPos, _dstImageYPos,
				_dstImageWidth, _dstImageHeight, _endOfGroup,
				tmpImgBuffer);
	}

	public int getAnimationTime() {
		return _animationTime;
	}

	public int getAnimationType() {
		return _animationType;
	}

	public ImageView getCCImageView() {
		return _ccRowImageView;
	}

	public ccDrawCommand getDrawCommand() {
		return _drawCommand;
	}

	public boolean getEndOfGroup() {
		return _endOfGroup;
	}

	public int[] getImageBuffer() {
		return _imageBuffer;
	}

	public int getImageHeight() {
		return _dstImageHeight;
	}

	public int getImageWidth() {
		return _dstImageWidth;
	}

	public int getImageXPosition() {
		return _dstImageXPos;
	}

	public int getImageYPosition() {
		return _dstImageYPos;
	}

	public int getMoveImageHeight() {
		return _srcImageHeight;
	}

	public int getMoveImageWidth() {
		return _srcImageWidth;
	}

	public int getMoveImageXPosition() {
		return _srcImageXPos;
	}

	public int getMoveImageYPosition() {
		return _srcImageYPos;
	}

	public int getOverlappingResourceId() {
		return _zOrderResourceId;
	}

	public int getPresentationTime() {
		return _presentationTime;
	}

	public int getResourceId() {
		return _resourceId;
	}

	public void setImageView(ImageView aImageView) {
		_ccRowImageView = aImageView;
	}
}
