package com.renvito.slingPlayer.spmControl;

/**
 * This class has methods to enumerate values of the closed captioning which can be displayed associated with the streaming video on the selected device.
 * 
 */
public class SpmClosedCaptionTextAttribs 
{
	/**
	 * Every field starts at its PassThrough value, so an attribute left unset keeps that default.
	 * The setters below store whatever they get, null included, with no range check and no update
	 * flag. SpmClosedCaptionOptions sets CC_UPDATE_TEXT_ATTRIBS only when setTextAttribs is
	 * called, so changing fields of an instance already passed there does not mark it as updated.
	 */
	private SpmClosedCaptionConstants.SpmClosedCaptionFontStyle _SpmClosedCaptionFontStyle=SpmClosedCaptionConstants.SpmClosedCaptionFontStyle.ESpmClosedCaptionFontStylePassThrough;
	/**
	 * The size is held as a SpmClosedCaptionPenSize even though the accessors call it font size.
	 */
	private SpmClosedCaptionConstants.SpmClosedCaptionPenSize _SpmClosedCaptionFontSize=SpmClosedCaptionConstants.SpmClosedCaptionPenSize.ESpmClosedCaptionPenSizePassThrough;
	private SpmClosedCaptionConstants.SpmClosedCaptionColor _SpmClosedCaptionFontColor=SpmClosedCaptionConstants.SpmClosedCaptionColor.SpmClosedCaptionColorPassThrough;
	private SpmClosedCaptionConstants.SpmClosedCaptionOpacity _SpmClosedCaptionFontOpacity=SpmClosedCaptionConstants.SpmClosedCaptionOpacity.SpmClosedCaptionOpacityPassThrough;
	/**
	 * Edge style and edge color are separate fields; setting one leaves the other at its current
	 * value.
	 */
	private SpmClosedCaptionConstants.SpmClosedCaptionEdgeStyle _SpmClosedCaptionEdgeStyle=SpmClosedCaptionConstants.SpmClosedCaptionEdgeStyle.ESpmClosedCaptionEdgeStylePassThrough;
	/**
	 * Font, edge and background colors share the SpmClosedCaptionColor type, so a value accepted
	 * for one is accepted for any of them.
	 */
	private SpmClosedCaptionConstants.SpmClosedCaptionColor _SpmClosedCaptionEdgeColor=SpmClosedCaptionConstants.SpmClosedCaptionColor.SpmClosedCaptionColorPassThrough;
	private SpmClosedCaptionConstants.SpmClosedCaptionColor _SpmClosedCaptionBkgdColor=SpmClosedCaptionConstants.SpmClosedCaptionColor.SpmClosedCaptionColorPassThrough;
	/**
	 * Background opacity is independent of font opacity; changing one does not touch the other.
	 */
	private SpmClosedCaptionConstants.SpmClosedCaptionOpacity _SpmClosedCaptionBkgdOpacity=SpmClosedCaptionConstants.SpmClosedCaptionOpacity.SpmClosedCaptionOpacityPassThrough;

    // Getters
    /**
     * This method is used to get the background color for the closed caption.
     * @return SpmClosedCaptionColor an enumeration value to indicate the background color for closed captions.
     */
    public  SpmClosedCaptionConstants.SpmClosedCaptionColor getSpmClosedCaptionBkgdColor()
     {
    	return _SpmClosedCaptionBkgdColor; 
     }
    
    /**
     * This method is used to get the opacity for the background color of the captions.
     * @return SpmClosedCaptionOpacity an enumeration value which indicates the opacity of the background color used in the captions.
     */
    public SpmClosedCaptionConstants.SpmClosedCaptionOpacity getSpmClosedCaptionBkgdOpacity()
    {
    	return _SpmClosedCaptionBkgdOpacity;
    }
    
    /**
     * This method is used to get the font color for the edges of the font used in the captions.
     * @return SpmClosedCaptionColor an enumeration value which indicates the color for the edges of the font used in the captions.
     */
    public SpmClosedCaptionConstants.SpmClosedCaptionColor getSpmClosedCaptionEdgeColor()
    {
    	return _SpmClosedCaptionEdgeColor;
    }
    
    /**
     * This method is used to get the font edge style for the closed caption.
     * @return SpmClosedCaptionEdgeStyle an enumeration value which indicates the style of the edges of the font used in the captions.
     */
    public SpmClosedCaptionConstants.SpmClosedCaptionEdgeStyle getSpmClosedCaptionEdgeStyle()
    {
    	return _SpmClosedCaptionEdgeStyle;
    }
    
    /**
     * This method is used to get the font color for the closed caption.
     * @return SpmClosedCaptionColor an enumeration value which indicates the color for the font used in the captions.
     */
    public SpmClosedCaptionConstants.SpmClosedCaptionColor getSpmClosedCaptionFontColor()
    {
    	return _SpmClosedCaptionFontColor;
    }
    
    /**
     * This method is used to get the opacity for the font color of the captions.
     * @return SpmClosedCaptionOpacity an enumeration value which indicates the opacity of the font color used in the captions.
     */
    public SpmClosedCaptionConstants.SpmClosedCaptionOpacity getSpmClosedCaptionFontOpacity()
    {
    	return _SpmClosedCaptionFontOpacity;
    }
    
    /**
     * This method is used to get the font size for the captions.
     * @return SpmClosedCaptionPenSize an enumeration value which indicates the pen size used in the captions.
     */
    public SpmClosedCaptionConstants.SpmClosedCaptionPenSize getSpmClosedCaptionFontSize()
    {
    	return _SpmClosedCaptionFontSize;
    }
    
    /**
     * This method is used to get the font style for the captions.
     * @return SpmClosedCaptionFontStyle an enumeration value which indicates the font style used in the captions.
     */
    public SpmClosedCaptionConstants.SpmClosedCaptionFontStyle getSpmClosedCaptionFontStyle()
    {
    	return _SpmClosedCaptionFontStyle;
    }

    
    // Setters
    /**
     * This method is used to set the background color for the closed caption.
     * @param bkndColor an enumeration value specifying the background color to use for closed captions. 
     * @return none
     */
    public  void setSpmClosedCaptionBkgdColor(SpmClosedCaptionConstants.SpmClosedCaptionColor bkndColor )
    {
    	// A null argument is stored as is, and the getter then returns null rather than
    	// PassThrough.
    	_SpmClosedCaptionBkgdColor=bkndColor;	 
    }
    
    /**
     * This method is used to set the background opacity for the closed caption.
     * @param bkgdOpacity an enumeration value specifying the background opacity to use for closed captions. 
     * @return none
     */
    public void setSpmClosedCaptionBkgdOpacity(SpmClosedCaptionConstants.SpmClosedCaptionOpacity bkgdOpacity)
    {
    	_SpmClosedCaptionBkgdOpacity=bkgdOpacity;
    }
    
    /**
     * This method is used to set the edge color of the font for the closed caption.
     * @param edgeColor an enumeration value specifying the edge color of the font to use for closed captions.
     * @return none.
     */
    public void setSpmClosedCaptionEdgeColor(SpmClosedCaptionConstants.SpmClosedCaptionColor edgeColor)
    {
    	_SpmClosedCaptionEdgeColor=edgeColor;
    }
    
    /**
     * This method is used to set the edge style of the font for closed caption.
     * @param edgeStyle an enumeration value specifying the style of the edge around the font for closed captions.
     * @return none.
     */
    public void setSpmClosedCaptionEdgeStyle(SpmClosedCaptionConstants.SpmClosedCaptionEdgeStyle edgeStyle)
    {
    	_SpmClosedCaptionEdgeStyle=edgeStyle;
    }
    
    /**
     * This method is used to set the color of the font used to display closed captions.
     * @param fontColor an enumeration value specifying the font color to use for captions.
     * @return none.
     */
    public void setSpmClosedCaptionFontColor(SpmClosedCaptionConstants.SpmClosedCaptionColor fontColor)
    {
    	_SpmClosedCaptionFontColor=fontColor;
    }
    
    /**
     * This method is used to set the opacity of the font used to display closed captions.
     * @param fontOpacity an enumeration value specifying the font opacity to use for captions.
     * @return none.
     */
    public void setSpmClosedCaptionFontOpacity(SpmClosedCaptionConstants.SpmClosedCaptionOpacity fontOpacity)
    {
    	_SpmClosedCaptionFontOpacity=fontOpacity;
    }
    
    /**
     * This method is used to set the font size used to display closed captions.
     * @param fontSize an enumeration value specifying the font size to use for captions.
     * @return none.
     */
    public void setSpmClosedCaptionFontSize(SpmClosedCaptionConstants.SpmClosedCaptionPenSize fontSize)
    {
    	// Stores the pen size value as given; no mapping to a point or pixel size happens here.
    	_SpmClosedCaptionFontSize=fontSize;
    }
    
    /**
     * This method is used to set the font type used to display closed captions.
     * @param fontStyle an enumeration value specifying the style of font to use for captions.
     * @return none.
     */
    public void setSpmClosedCaptionFontStyle(SpmClosedCaptionConstants.SpmClosedCaptionFontStyle fontStyle)
    {
    	_SpmClosedCaptionFontStyle=fontStyle;
    }

    
  }
