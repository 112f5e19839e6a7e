package com.renvito.slingPlayer.slingClient;

import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingRequestResultCode;
import com.renvito.slingPlayer.slingClientImpl.SSSlingRequestStatus;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionConstants.SpmClosedCaptionService;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionConstants.SpmClosedCaptionServiceType;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionOptions;
import com.renvito.slingPlayer.spmControl.streaming.closedCaption.SpmCCRenderHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the API to expose Closed Caption service data
 * 
 */
public class SlingCCServiceImpl implements SlingCCService
{
	
	/**
	 * Defaults are kept when parsing fails: id 0 means the id field could not be decoded, and type
	 * 0 means neither "608" nor "708".
	 */
	private int _id = 0;
	private int _type = 0;
	private String _name = null;
	private boolean _selected = false;

	/**
	 * Implementation of the SlingCCService interface
	 * 
	 */
	public SlingCCServiceImpl()
	{		
	}
	
	/**
	 * parses and contsructs a list of service items and the current service
	 * 
	 * @param cb
	 *            the CC render handler from spm
	 * @return list of {@link com.renvito.slingPlayer.slingClient.SlingCCService} available
	 */
	public static List<SlingCCService> getServiceList(SpmCCRenderHandler cb)
	{
		// Stays null, not empty, when cb or its list string is null or no entry has exactly four
		// parts, so callers must handle null.
		List<SlingCCService> serviceList = null;
		if (cb != null)
		{
			String serviceListString = cb.getCCServiceListString();
			SpmClosedCaptionOptions currentSelection = cb.getCCOptions();
			if (serviceListString != null)
			{
				// Quotes are stripped, entries split on ';' and fields on '-'. The first field is
				// ignored. For example "a-708-Svc-0x1" gives type 708, name "Svc" and id 2.
				String[] items = serviceListString.replace("\"", "").split(";");
				for (int i = 0; i < items.length; i++)
				{
					String group[] = items[i].split("-");
					// each service entry carries four dash-separated attributes
					if (group != null && 4 == group.length)
					{
						if (null == serviceList)
						{
							// Sized to the entry count as an upper bound, since malformed entries
							// are skipped.
							serviceList = new ArrayList<SlingCCService>(items.length);
						}
						SlingCCServiceImpl si = new SlingCCServiceImpl();
						if (group[1] != null)
						{
							// Matching ignores case.
							if (group[1].equalsIgnoreCase("708"))
							{
								si.setType(SpmClosedCaptionServiceType.ESpmClosedCaptionService708.getValue());
							}
							else if (group[1].equalsIgnoreCase("608"))
							{
								si.setType(SpmClosedCaptionServiceType.ESpmClosedCaptionService608.getValue());
							}
							else
							{
								// TODO: LOG error
								si.setType(0);
							}
						}
						if (group[2] != null)
						{
							si.setName(group[2]);
						}
						if (group[3] != null)
						{
							try
							{
								// decode accepts decimal, "0x" hex and leading-zero octal. The
								// stored id is the parsed value plus one, so "0" becomes 1.
								int id = Integer.decode(group[3]);
								si.setId(id + 1);
							}
							catch (Throwable e)
							{
								e.printStackTrace();
							}
						}
						// currentSelection is used without a null check, so getCCOptions must
						// return an object whenever a well-formed entry exists. It is compared
						// with the adjusted (plus one) id.
						if (currentSelection.getServiceType().getValue() == si.getCCType() && currentSelection.getService().getValue() == si.getCCInfoId())
						{
							si.setSelected(true);
						}

						serviceList.add(si);
					}
				}

			}
		}

		return serviceList;
	}
	
	/**
	 * updates current selection for configuration
	 * 
	 * @param cb
	 *            the CC render handler from spm
	 * @param service {@link com.renvito.slingPlayer.slingClient.SlingCCService} to configure		
	 * @return {@link com.renvito.slingPlayer.slingClientImpl.SSSlingRequestStatus} result status
	 */	
	public static SSSlingRequestStatus selectCCSservice(SpmCCRenderHandler cb, SlingCCService service)
	{
        // Starts as failure and is switched to success only when both arguments are non-null.
        SSSlingRequestStatus status = new SSSlingRequestStatus(0,
                0, ESlingRequestResultCode.ESlingRequestRequestStatusFailure.getValue(), 0, null);
		if ( (cb != null) && (service != null) )
		{
			SpmClosedCaptionOptions currentSelection = cb.getCCOptions();			
			// Mutates the options object returned by cb and passes it back. The id from
			// getCCInfoId already carries the plus-one adjustment made in getServiceList.
			currentSelection.setCurrentService(SpmClosedCaptionServiceType.of(service.getCCType()), SpmClosedCaptionService.of(service.getCCInfoId()));			

			cb.setCCOptions(currentSelection, 4);
			// Success is set regardless of what setCCOptions did.
			status.m_iStatusCode = ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue();
		}		
		return status;
	}
	
	/***
	 * get the id of the content destination
	 * See {@link com.renvito.slingPlayer.slingClient.SlingCCService#getCCInfoId()}
	 */
	
	@Override
	public int getCCInfoId()
	{
		return _id;		
	}
	/***
	 * get the string name of the service
	 * See {@link com.renvito.slingPlayer.slingClient.SlingCCService#getCCChannelName()} 
	 */	
	@Override
	public String getCCChannelName()
	{
		return _name;		
	}
	/***
	 * get the service type
	 * See {@link com.renvito.slingPlayer.slingClient.SlingCCService#getCCType()}
	 */
	@Override
	public int getCCType()
	{
		return _type;		
	}
	/***
	 * get the selected flag
	 * See {@link com.renvito.slingPlayer.slingClient.SlingCCService#isSelected()}
	 */	
	@Override
	public boolean isSelected()
	{		
		return _selected;
	}
	
	/**
	 * Setters are private, so instances receive their values only through getServiceList.
	 */
	private void setSelected(boolean selected)
	{
		_selected = selected;
	}
	private void setId(int id)
	{
		_id = id;
	}
	private void setType(int type)
	{
		_type = type;
	}
	private void setName(String name)
	{
		_name = name;
	}	

}
