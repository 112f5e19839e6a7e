package com.renvito.slingPlayer.spmControl;

/**
 * This class has methods to enumerate values the closed captioning which can be displayed associated with the streaming video on selected device.
 * 
 */
public class SpmClosedCaptionWindowAttribs 
{
	/**
	 * All three fields default to PassThrough. The setters store values as given, null included,
	 * and mark nothing. SpmClosedCaptionOptions sets CC_UPDATE_WINDOW_ATTRIBS only in
	 * setWindowAttribs, so later edits to an instance already passed there are not flagged.
	 */
	private SpmClosedCaptionConstants.SpmClosedCaptionColor _SpmClosedCaptionWindowColor=SpmClosedCaptionConstants.SpmClosedCaptionColor.SpmClosedCaptionColorPassThrough;
	private SpmClosedCaptionConstants.SpmClosedCaptionOpacity _SpmClosedCaptionWindowOpacity=SpmClosedCaptionConstants.SpmClosedCaptionOpacity.SpmClosedCaptionOpacityPassThrough;
	/**
	 * This edge style is for the window border and is separate from the text edge style in
	 * SpmClosedCaptionTextAttribs.
	 */
	private SpmClosedCaptionConstants.SpmClosedCaptionEdgeStyle _SpmClosedCaptionEdgeStyle=SpmClosedCaptionConstants.SpmClosedCaptionEdgeStyle.ESpmClosedCaptionEdgeStylePassThrough;
	
    // Getters
	/**
	 * This method gets the style of the window edge for closed captions.
	 * 
	 * @return SpmClosedCaptionEdgeStyle an enumeration value which indicates the style of the edge around the window used in the captions.
	 * 
	 */
	public SpmClosedCaptionConstants.SpmClosedCaptionEdgeStyle getSpmClosedCaptionEdgeStyle()
    {
    	return _SpmClosedCaptionEdgeStyle; 
    }

	/**
	 * This method gets the background color of the window used to display closed captions.
	 * 
	 * @return SpmClosedCaptionColor an enumeration value which indicates the background color of the window used in the captions.
	 * 
	 */
	public SpmClosedCaptionConstants.SpmClosedCaptionColor getSpmClosedCaptionWindowColor()
    {
    	return _SpmClosedCaptionWindowColor;
    }
	
	/**
	 * This method gets the opacity of the window used to display closed captions.
	 * 
	 * @return SpmClosedCaptionOpacity an enumeration value which indicates the opacity of the background color of the window used in the captions.
	 * 
	 */
	public SpmClosedCaptionConstants.SpmClosedCaptionOpacity getSpmClosedCaptionWindowOpacity()
    {
    	return _SpmClosedCaptionWindowOpacity;
    }

    
    // Setters
	/**
	 * This method sets the style of the window edge used to display closed captions.
	 * 
	 * @param edgeStyle an enumeration value specifying the style of the edge around the window for closed captions.
	 * 
	 */
    public void setSpmClosedCaptionEdgeStyle(SpmClosedCaptionConstants.SpmClosedCaptionEdgeStyle edgeStyle)
    {
    	_SpmClosedCaptionEdgeStyle=edgeStyle; 
    }
    
    /**
     * This method sets the color of the window used to display closed captions.
     * 
     * @param windowColor an enumeration value specifying the color of the window to use.
     * @return none.
     */
    public void setSpmClosedCaptionWindowColor(SpmClosedCaptionConstants.SpmClosedCaptionColor windowColor)
    {
    	// Window color is separate from the text background color kept in
    	// SpmClosedCaptionTextAttribs.
    	_SpmClosedCaptionWindowColor=windowColor;
    }
    
    /**
     * This method sets the opacity of the window used for displaying closed captions.
     * 
     * @param windowOpacity an enumeration value specifying the opacity of the window to use for captions.
     * @return none.
     */
    public void setSpmClosedCaptionWindowOpacity(SpmClosedCaptionConstants.SpmClosedCaptionOpacity windowOpacity)
    {
    	_SpmClosedCaptionWindowOpacity=windowOpacity;
    }
  }
