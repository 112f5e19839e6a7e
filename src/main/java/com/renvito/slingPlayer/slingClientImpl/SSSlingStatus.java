/*
 * Plain status holder that carries a status code, an extended code, a free-text context and an
 * elapsed time, with a toString that prints the two codes and the time for logs.
 */
package com.renvito.slingPlayer.slingClientImpl;

import com.renvito.slingPlayer.slingClient.SlingStatus;

public class SSSlingStatus implements SlingStatus {
     
     int m_iStatusCode;
    
     int m_iStatusExtendedCode;
    
    String m_StrContext;
    
    /**
     * Defaults to -1, which getTimeTaken and toString report when the three-argument constructor
     * is used.
     */
    int m_iElapsedTime = -1;
    
    public SSSlingStatus(int statusCode, int extendedStatusCode, String additionalStatus)
    {
        m_iStatusCode = statusCode;
        m_iStatusExtendedCode = extendedStatusCode;
        m_StrContext = additionalStatus; 
        
    }
    
    public int getCode() {
        return m_iStatusCode;
    }
    
    public int getExtendedCode() {
        return m_iStatusExtendedCode;
    }
    
    public String getMoreInfo() {
        return m_StrContext;
    }
    
    public int getTimeTaken() {
        return m_iElapsedTime;
    }
    
    public String toString() {
        String out ="code  " +m_iStatusCode +"  extended  " +m_iStatusExtendedCode +"  Elapsed  " +m_iElapsedTime;
        return out;
    }
    
    public SSSlingStatus(int statusCode, int extendedStatusCode, String additionalStatus, int iElapsed)
    {
        m_iStatusCode = statusCode;
        m_iStatusExtendedCode = extendedStatusCode;
        m_StrContext = additionalStatus;
        m_iElapsedTime = iElapsed;
    }


}
