/*
 * Polls the control layer's optimization level on a repeating UI timer and passes each reading to
 * a delegate until the level reaches the threshold. startOptimizingTimer builds the timer if there
 * is none, stops it if it is already running, records the delegate and starts timer ID 1. Each
 * tick arrives in onExpired, which reads the level from the control singleton and reports it.
 * stopOptimizingTimer stops the timer and drops both the timer and the delegate, so ticks that
 * arrive later are ignored and the next start builds a fresh timer.
 */
package com.renvito.slingPlayer.spmControl;

import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmCommon.SpmUiTimer;

/*
 * Tracks the optimizing buffer level and reports it to the delegate until the threshold is reached.
 */

class SpmControlOptimizingTimer implements SpmUiTimer.SpmUiTimerCompleted {
        private static final String _TAG = "SpmControlOptimizingTimer";

        private SpmUiTimer _spmTimer = null;
        private SpmControlDelegate _delegate = null;

        private static final int TIMER_DELAY = 30;
        /**
         * Timer ID passed to start and checked in onExpired; any other ID is treated as unhandled.
         */
        private static final int OPTIMIZING_TIMER = 1;
        private static final int BUFFER_THRESHOLD = 75; // 75 is the minimum buffer threshold at which the timer will be stopped 

        public SpmControlOptimizingTimer() {
        }

        @Override
        public void onExpired(int nTimerID) {
                SpmControlInternal control = SpmControlInternal.getControlInstance();
                if ( OPTIMIZING_TIMER == nTimerID ) {

                        // A null delegate means stopOptimizingTimer has already run, so a late
                        // tick does nothing.
                        if ( _delegate != null && control !=null ) {

                                int optimizationLevel = control.getOptimizationLevel();

                                SpmLogger.LOGString(_TAG, "SpmTimer optimizationLevel: " + optimizationLevel);

                                // Every reading is reported, but only a level at or above the
                                // threshold also stops the timer: 60 is reported and polling
                                // continues, while 75 is reported and the timer is stopped.
                                if(BUFFER_THRESHOLD > optimizationLevel)
                                        _delegate.OnControlBufferLevelChanged(optimizationLevel );
                                else if(BUFFER_THRESHOLD <= optimizationLevel ) {
                                        _delegate.OnControlBufferLevelChanged(optimizationLevel );
                                        if(_spmTimer!=null)
                                        _spmTimer.stop();
                                }
                                else {
                                        if(_spmTimer!=null)
                                        _spmTimer.stop();
                                        SpmLogger.LOGString(_TAG,"none of the conditions are satisfied");
                                }
                        }

                } else {
                        // A tick with an unexpected ID stops the timer rather than leaving it
                        // repeating.
                        if(_spmTimer!=null)
                                _spmTimer.stop();
                        else
                                SpmLogger.LOGString(_TAG,"inside onExpired(),  _spmTimer is null");
                        SpmLogger.LOGString_Error(_TAG, "onExpired: Not handled = " + nTimerID );
                }
        }

        public void startOptimizingTimer( SpmControlDelegate delegate ) {

                if ( delegate != null ) {
                		// The same timer object is reused across starts until stopOptimizingTimer
                		// clears it; this object is registered as its completion callback.
                		if(_spmTimer==null)
                     			_spmTimer = new SpmUiTimer( this, true );
                     	else 
                     	               SpmLogger.LOGString(_TAG,"inside startOptimizingTimer(),  _spmTimer not null..");
                     			
                     			
                     	// Stopping a running timer first means a second start call restarts
                     	// polling instead of starting it twice.
                     	if(_spmTimer.isTimerStarted())			
                        		_spmTimer.stop();
                        else
                        	        SpmLogger.LOGString(_TAG,"inside startOptimizingTimer(),  _spmTimer not started..");		

                        _delegate = delegate;

                        if ( _spmTimer != null ) {
                                // Delay and interval are both TIMER_DELAY, and the ID matches
                                // OPTIMIZING_TIMER so onExpired handles the ticks.
                                _spmTimer.start(TIMER_DELAY  ,TIMER_DELAY ,true, OPTIMIZING_TIMER);
                        }
                        SpmLogger.LOGString(_TAG, "SpmTimer startOptimizingTimer..");

                }
        }

        public void stopOptimizingTimer(){
                if ( _spmTimer != null  && _spmTimer.isTimerStarted() ) {
                                _spmTimer.stop();
                } else        
                  SpmLogger.LOGString(_TAG,"inside stopOptimizingTimer(),  _spmTimer is null or timer not started");

                SpmLogger.LOGString(_TAG, "SpmTimer stopOptimizingTimer..");

                // Clearing the fields forces the next start to construct a new timer and makes any
                // pending tick skip reporting.
                _spmTimer = null;
                _delegate = null;
        }
}
