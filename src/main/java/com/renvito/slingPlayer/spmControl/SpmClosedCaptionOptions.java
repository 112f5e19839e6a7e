package com.renvito.slingPlayer.spmControl;

/**
 * This class has methods to control the closed captioning associated with the streaming of video device.
 *
 */
public class SpmClosedCaptionOptions 
{
    /**
     * Fields start at 608, service 1, no lead time, no text or window attributes, and no pending
     * update bits.
     */
    private boolean _visibility=false;
    private SpmClosedCaptionConstants.SpmClosedCaptionServiceType _serviceType=SpmClosedCaptionConstants.SpmClosedCaptionServiceType.ESpmClosedCaptionService608 ;
    private SpmClosedCaptionConstants.SpmClosedCaptionService _serviceId=SpmClosedCaptionConstants.SpmClosedCaptionService.ESpmClosedCaptionService1;
    private int _leadTime=0;
    private SpmClosedCaptionTextAttribs _textAttribs=null;
    private SpmClosedCaptionWindowAttribs _windowAttribs=null;
    /**
     * Bitmask of CC_UPDATE_* bits for fields changed since the last resetFlag. Setters only OR
     * bits in and only resetFlag clears them, so repeated sets accumulate.
     */
    private int _updateFlag=CC_UPDATE_NONE;
    
    /**
     * 
     * Indicates not to change any of the closed caption options.
     *
     */
    public static final int CC_UPDATE_NONE=0x00000000;
    /**
     * 
     * Switch on or off the closed caption option.
     *
     */
    public static final int CC_UPDATE_VISIBILITY=0x00000002;
    /**
     * 
     * Switch close caption service.
     *
     */
    public static final int CC_UPDATE_SERVICE=0x00000004;
    /**
     * 
     * Change timing by which closed captions server leads the stream.
     *
     */
    public static final int CC_UPDATE_LEADTIME=0x00000008;
    /**
     * 
     * Closed caption settings related to text. 
     *
     */
    public static final int CC_UPDATE_TEXT_ATTRIBS=0x00000010;
    /**
     * 
     * Closed caption settings related to window.
     *
     */
    public static final int CC_UPDATE_WINDOW_ATTRIBS=0x00000020;
    /**
     * 
     * All closed caption options are updated.
     *
     */
    public static final int CC_UPDATE_ALL=0xFFFFFFFF;
    
    
    /**
     * Clears every pending update bit but keeps the stored values, so getUpdateFlag returns
     * CC_UPDATE_NONE until a setter runs again.
     */
    public void resetFlag()
    {
        _updateFlag=CC_UPDATE_NONE;
    }
 
    /**
     * Get whether the a closed caption is currently visible or not
     */
    public boolean isVisible()
    {
    	return _visibility;
    }
    
    public int getLeadTime()
    {
    	return _leadTime;    	
    }
    
    public SpmClosedCaptionConstants.SpmClosedCaptionService getService()
    {
    	return _serviceId;    	
    }
    
    public SpmClosedCaptionConstants.SpmClosedCaptionServiceType getServiceType()
    {
    	return _serviceType;    	
    }
    
    public SpmClosedCaptionTextAttribs getTextAttribs()
    {
    	
    	return _textAttribs;    	
    }
    
    public int getUpdateFlag()
    {
    	return _updateFlag;    	
    }
    
    public SpmClosedCaptionWindowAttribs getWindowAttribs()
    {
    	return _windowAttribs;    	
    }

    /**
     * This method sets the value which indicates the amount the closed caption server must lead the stream by in milliseconds. The lead time is only stored if it lies between 200 ms and 1500 ms (exclusive).
     * 
     * @param leadTime the lead time in milliseconds used to provide the captions from the server.
     * @return int always returns -1
     */
    public int setLeadTime(int leadTime)
    {
    	// Both bounds are exclusive: 201 to 1499 is stored, while 200, 1500 or anything outside
    	// leaves the lead time and the flag untouched. The method returns -1 in both cases, so the
    	// result does not tell whether the value was kept.
    	if(200 < leadTime &&1500 > leadTime )
    	{
    		_updateFlag|=CC_UPDATE_LEADTIME;
    		_leadTime=leadTime;
    	}
    	
        return -1;
    }

    /**
     * This method activates a closed caption service, select it only when you want to display a particular closed caption service type such as EIA-608 versus EIA-708. 
     * @param serviceType an enumeration indicating and caption service type to use
     * @param serviceId an enumeration indicating a caption service ID to use for the closed caption, selected based on the service type selected. Valid values for EIA-608 services are caption services 1 through 4. Valid values for EIA-708 are caption services 1 through 6
     * @return int returns 0 if the serviceId matches the serviceType, otherwise -1
     */
    public int setCurrentService(SpmClosedCaptionConstants.SpmClosedCaptionServiceType serviceType, SpmClosedCaptionConstants.SpmClosedCaptionService serviceId)
    {
    	
    	// Accepts 608 with services 1 to 4 and 708 with services 1 to 6 by comparing ordinals, so
    	// it relies on ESpmClosedCaptionService1 to 6 being declared in that order. A null
    	// serviceId with either of these types throws NullPointerException; any other service type
    	// returns -1 without touching state.
    	if((SpmClosedCaptionConstants.SpmClosedCaptionServiceType.ESpmClosedCaptionService608==serviceType)&&(SpmClosedCaptionConstants.SpmClosedCaptionService.ESpmClosedCaptionService1.ordinal()<=serviceId.ordinal()&& SpmClosedCaptionConstants.SpmClosedCaptionService.ESpmClosedCaptionService4.ordinal()>=serviceId.ordinal())||(SpmClosedCaptionConstants.SpmClosedCaptionServiceType.ESpmClosedCaptionService708==serviceType)&&(SpmClosedCaptionConstants.SpmClosedCaptionService.ESpmClosedCaptionService1.ordinal()<=serviceId.ordinal()&&SpmClosedCaptionConstants.SpmClosedCaptionService.ESpmClosedCaptionService6.ordinal()>=serviceId.ordinal()))
    	{
    		_updateFlag|=CC_UPDATE_SERVICE;
    		_serviceType=serviceType;
    		_serviceId=serviceId;
    	}
    	else
    	{
    		return -1;
    	}
        return 0;
    }

    /**
     * This method is used to set Text Attribute options for Closed Captions.
     * @param textAttribs with the options.
     * @return int will return 0 on success.
     */
    public int setTextAttribs(SpmClosedCaptionTextAttribs textAttribs)
    {
    	// Stores the reference, null included, and sets the flag either way. Later edits to the
    	// same object show through here but do not set the flag again.
    	_updateFlag|=CC_UPDATE_TEXT_ATTRIBS;
    	_textAttribs=textAttribs;
        return 0;
    }

    /**
     * This method is used to set Window Attributes options for Closed Captions.
     * @param windowAttribs with the window options.
     * @return int will return 0 on success
     */
    public int setWindowAttribs(SpmClosedCaptionWindowAttribs windowAttribs)
    {
    	_updateFlag|=CC_UPDATE_WINDOW_ATTRIBS;
    	_windowAttribs=windowAttribs;
    	return 0;
    }

    /**
     * This method switches the closed caption option "on" or "off".
     * @param visibility true to make the closed caption visible; otherwise, false to hide it 
     */
    public void setVisibility(boolean visibility)
    {
    	// The flag is set even when the value does not change.
    	_updateFlag|=CC_UPDATE_VISIBILITY;
    	_visibility=visibility;
    }
}
