/*
 * Update kinds with fixed integer codes 0 to 7, which GetValue returns for the native box update
 * call.
 */
package com.renvito.slingPlayer.spmSac;

public class SpmSacConstants
{

    public enum ESACUpdateType
    {
    	EAdd(0),
    	EEdit(1),
    	EDelete(2),
    	EReorder(3),
    	EAddList(4),
    	EEditList(5),
    	EDeleteList(6),
    	EUpdateFavList(7),
    	;
    	
    	int m_value;
    	
    	private ESACUpdateType(int a_value)
    	{
    		m_value = a_value;
    	}
    	
    	public int GetValue()
    	{
    		return m_value;
    	}
    }

}
