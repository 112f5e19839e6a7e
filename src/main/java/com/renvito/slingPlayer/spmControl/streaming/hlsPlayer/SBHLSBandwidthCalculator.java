/*
 * Keeps a process-wide sliding window of the last ten download samples, each a bit count with
 * start and end timestamps, and reports their average rate. Collection is off until
 * startBandwidthCalculation creates the queue; while it is off, samples are dropped and the rate
 * is 0. Writers and readers lock on the singleton and check the queue again inside the lock, since
 * stop may null it between the unlocked check and the lock.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import java.util.ArrayList;

class SBHLSBandwidthCalculator {
    
    /**
     * Window length; once the window is full, each new sample reuses the oldest entry's object.
     */
    private static final int    BANDWIDTH_QUEUE_SIZE    = 10;
    /**
     * Null means collection is off; volatile so the unlocked null checks see changes made by start
     * and stop on other threads.
     */
    private volatile ArrayList<SBHLSBitrateData>    _HLSBandwidthQueue = null;
    private static volatile SBHLSBandwidthCalculator _Instance = null;
    
    public static class SBHLSBitrateData{
        public int  _NumberOfBits;
        public long _StartTimestamp;
        public long _EndTimestamp;
        public SBHLSBitrateData( int bits, long startTs, long endTs ) {
            _NumberOfBits = bits;
            _StartTimestamp = startTs;
            _EndTimestamp = endTs;
        }
    }
    
    private SBHLSBandwidthCalculator () {
        // do nothing
    }
    
    /**
     * Double-checked creation: the volatile field and the class lock ensure a single instance.
     */
    public static SBHLSBandwidthCalculator getSBHLSBandwidthCalculator() {
        
        if (_Instance == null) {
            synchronized (SBHLSBandwidthCalculator.class) {
                if (_Instance == null) {
                    _Instance = new SBHLSBandwidthCalculator();
                }
            }
        }
        
        return _Instance;
        
    }
    
    public void setHLSBandwidthStats( int numOfBits, long startTimestamp, long endTimestamp ) {
        
        if (null == _HLSBandwidthQueue) {
            return;
        }
        SBHLSBitrateData bitrateData = null;
        
        synchronized (_Instance) {
            if (null == _HLSBandwidthQueue) {
                return;
            }
            // With ten entries, the oldest at index 0 is removed, overwritten and appended, so the
            // size stays at ten without a new allocation.
            if (BANDWIDTH_QUEUE_SIZE == _HLSBandwidthQueue.size() ) {
                // remove the top one
                bitrateData = _HLSBandwidthQueue.remove(0);
                bitrateData._NumberOfBits = numOfBits;
                bitrateData._StartTimestamp = startTimestamp;
                bitrateData._EndTimestamp = endTimestamp;
                
            } else {
                bitrateData = new SBHLSBitrateData(numOfBits, startTimestamp, endTimestamp);
            }
            
            _HLSBandwidthQueue.add(bitrateData);
            
        }
    }
    
    public int getHLSBandwidth() {
        if (null == _HLSBandwidthQueue) {
            return 0;
        }
        int totalBits = 0;
        int totalTimeMS = 0;
        
        SBHLSBitrateData[] bitrateDataArray = null;
        synchronized (_Instance) {
            if (null == _HLSBandwidthQueue) {
                return 0;
            }
            int queueSize = _HLSBandwidthQueue.size();
            // Copied under the lock so the summing below runs without holding it.
            bitrateDataArray = _HLSBandwidthQueue.toArray(new SBHLSBitrateData[queueSize]);
        }
        
        if (null != bitrateDataArray) {
            int itemCount = bitrateDataArray.length;
            SBHLSBitrateData bitrateData = null;
            
            for (int inx = 0 ; inx < itemCount ; inx++) {

                bitrateData = bitrateDataArray[inx];
                totalBits += bitrateData._NumberOfBits;
                long diff = bitrateData._EndTimestamp - bitrateData._StartTimestamp;
                totalTimeMS += diff;
            }
        }
        
        // calculate bits per millisecond
        int byteRate = 0;
        // Integer division of total bits by total milliseconds: 80,000 bits over 40 ms gives 2000
        // bits per ms, and a zero total time returns 0.
        if (0 != totalTimeMS) {
            byteRate = totalBits / totalTimeMS;
        }
        
        return byteRate;
    }
    
    public boolean isCalculationEnabled() {
        synchronized (_Instance) {
            return null != _HLSBandwidthQueue;
        }
    }
    
    /**
     * Starting again while collection is running clears the window instead of replacing it.
     */
    public void startBandwidthCalculation() {
        
        synchronized (_Instance) {
            if (null == _HLSBandwidthQueue) {
                _HLSBandwidthQueue = new  ArrayList<SBHLSBitrateData>(BANDWIDTH_QUEUE_SIZE);
            } else {
                _HLSBandwidthQueue.clear();
            }
        }
    }
    
    /**
     * Nulls the queue so setHLSBandwidthStats and getHLSBandwidth return early until the next
     * start.
     */
    public void stopBandwidthCalculation() {
        
        synchronized (_Instance) {
            if (null != _HLSBandwidthQueue) {
                _HLSBandwidthQueue.clear();
                _HLSBandwidthQueue = null;
            }
        }
    }

}
