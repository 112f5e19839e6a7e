/*
 * Callbacks SDBroadcastReceiver uses to ask whether the device is a TV and to report audio
 * changes.
 */
package com.syvanex.android_library;

public interface SDBroadcastReceiverEvents {
	boolean hw_is_tv();
	void sdbr_hdmi_audio_changed();
	void sdbr_volume_changed();
	void sdbr_audio_out_changed();
}
