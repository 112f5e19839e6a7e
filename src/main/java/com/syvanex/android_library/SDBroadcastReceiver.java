/*
 * Tracks the device's HDMI audio output state and forwards audio-related system broadcasts to an
 * SDBroadcastReceiverEvents listener. The constructor builds tables of encoding names and of
 * encodings that signal passthrough or AC4 support. Newer encodings are added only on SDK levels
 * that define them, and TV defaults are set there too. After registerReceivers, onReceive updates
 * hdmiPlugged, passthroughSupported, ac4Supported and maxChannelCount from each HDMI plug intent
 * and then notifies the listener; the getters read those fields.
 */
package com.syvanex.android_library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Hashtable;

public class SDBroadcastReceiver extends BroadcastReceiver {
	public final Context context;
	public final SDBroadcastReceiverEvents events;

	/**
	 * Raw collections keyed by boxed int encoding constants; lookups with an int argument autobox
	 * to matching Integer keys.
	 */
	public final Hashtable encodingNames;
	public final HashSet passthroughEncodings;
	public final HashSet ac4Encodings;

	public boolean hdmiPlugged = false;
	public boolean passthroughSupported = false;
	public boolean ac4Supported = false;
	/**
	 * Stereo until the TV default or an HDMI intent changes it.
	 */
	public int maxChannelCount = 2;

	public final int getMaxChannelCount() { return maxChannelCount; }
	public final boolean isPassthroughSupported() { return passthroughSupported; }
	public final boolean isHdmiPlugged() { return hdmiPlugged; }

	public SDBroadcastReceiver(@NonNull SDBroadcastReceiverEvents events, Context context) {
		this.context = context;
		this.events = events;

		// Encoding to text formatters.
		encodingNames = new Hashtable();
		passthroughEncodings = new HashSet();
		ac4Encodings = new HashSet();

		encodingNames.put(AudioFormat.ENCODING_AC3, "ENCODING_AC3");
		encodingNames.put(AudioFormat.ENCODING_DEFAULT, "ENCODING_DEFAULT");
		encodingNames.put(AudioFormat.ENCODING_E_AC3, "ENCODING_E_AC3");
		encodingNames.put(AudioFormat.ENCODING_INVALID, "ENCODING_INVALID");
		encodingNames.put(AudioFormat.ENCODING_PCM_16BIT, "ENCODING_PCM_16BIT");
		encodingNames.put(AudioFormat.ENCODING_PCM_8BIT, "ENCODING_PCM_8BIT");
		encodingNames.put(AudioFormat.ENCODING_PCM_FLOAT, "ENCODING_PCM_FLOAT");

		passthroughEncodings.add(AudioFormat.ENCODING_AC3);
		passthroughEncodings.add(AudioFormat.ENCODING_E_AC3);

		int sdk_int = android.os.Build.VERSION.SDK_INT;

		{
			encodingNames.put(AudioFormat.ENCODING_DTS, "ENCODING_DTS");
			encodingNames.put(AudioFormat.ENCODING_DTS_HD, "ENCODING_DTS_HD");
			encodingNames.put(AudioFormat.ENCODING_IEC61937, "ENCODING_IEC61937");
			encodingNames.put(AudioFormat.ENCODING_DOLBY_TRUEHD, "ENCODING_DOLBY_TRUEHD");
		}

		// Encodings defined from SDK 28 (P) on. E-AC3-JOC also counts as passthrough, and AC4 is
		// the only entry in the AC4 set.
		if (sdk_int >= android.os.Build.VERSION_CODES.P) {
			encodingNames.put(AudioFormat.ENCODING_AAC_ELD, "ENCODING_AAC_ELD");
			encodingNames.put(AudioFormat.ENCODING_AAC_HE_V1, "ENCODING_AAC_HE_V1");
			encodingNames.put(AudioFormat.ENCODING_AAC_HE_V2, "ENCODING_AAC_HE_V2");
			encodingNames.put(AudioFormat.ENCODING_AAC_LC, "ENCODING_AAC_LC");
			encodingNames.put(AudioFormat.ENCODING_AAC_XHE, "ENCODING_AAC_XHE");
			encodingNames.put(AudioFormat.ENCODING_AC4, "ENCODING_AC4");
			encodingNames.put(AudioFormat.ENCODING_E_AC3_JOC, "ENCODING_E_AC3_JOC");
			encodingNames.put(AudioFormat.ENCODING_MP3, "ENCODING_MP3");
			passthroughEncodings.add(AudioFormat.ENCODING_E_AC3_JOC);
			ac4Encodings.add(AudioFormat.ENCODING_AC4);
		}

		if (sdk_int >= android.os.Build.VERSION_CODES.Q) {
			encodingNames.put(AudioFormat.ENCODING_DOLBY_MAT, "ENCODING_DOLBY_MAT");
		}

		if (sdk_int >= android.os.Build.VERSION_CODES.R) {
			encodingNames.put(AudioFormat.ENCODING_OPUS, "ENCODING_OPUS");
		}

		if (sdk_int >= android.os.Build.VERSION_CODES.S) {
			encodingNames.put(AudioFormat.ENCODING_DRA, "ENCODING_DRA");
			encodingNames.put(AudioFormat.ENCODING_DTS_UHD, "ENCODING_DTS_UHD");
			encodingNames.put(AudioFormat.ENCODING_MPEGH_BL_L3, "ENCODING_MPEGH_BL_L3");
			encodingNames.put(AudioFormat.ENCODING_MPEGH_BL_L4, "ENCODING_MPEGH_BL_L4");
			encodingNames.put(AudioFormat.ENCODING_MPEGH_LC_L3, "ENCODING_MPEGH_LC_L3");
			encodingNames.put(AudioFormat.ENCODING_MPEGH_LC_L4, "ENCODING_MPEGH_LC_L4");
			encodingNames.put(AudioFormat.ENCODING_PCM_24BIT_PACKED, "ENCODING_PCM_24BIT_PACKED");
			encodingNames.put(AudioFormat.ENCODING_PCM_32BIT, "ENCODING_PCM_32BIT");
		}

		// On a TV, passthrough and six channels are assumed before any HDMI intent arrives; the
		// next HDMI intent replaces both values.
		if (events.hw_is_tv()) {
			passthroughSupported = true;
			maxChannelCount = 6;
		}
	}

	/**
	 * Registers this same receiver once per action, so onReceive sees all three kinds; listener
	 * callbacks only start after this call.
	 */
	public void registerReceivers() {
		// Volume change
		IntentFilter f = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
		context.registerReceiver(this, f);

		// Headset plug
		f = new IntentFilter("android.intent.action.HEADSET_PLUG");
		context.registerReceiver(this, f);

		// HDMI
		f = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
		context.registerReceiver(this, f);
	}

	@Override
	public final void onReceive(Context context, @NonNull Intent intent) {
		final String action = intent.getAction();
		SDAVSource.debugMsg("SDBroadcastReceiver", "onReceive called, intent:" + action);

		if ("android.media.action.HDMI_AUDIO_PLUG".equals(action)) {
			// Only state 1 counts as plugged; any other value, including a missing extra read as
			// 0, takes the unplugged branch.
			final int state = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0);
			if (state == 1) {
				hdmiPlugged = true;

				final int channelCount = intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 0);
				// Clamped to the range 2 to 6: a missing or zero count becomes 2, and a count of 8
				// becomes 6.
				maxChannelCount = channelCount;
				if (maxChannelCount <= 0) {
					maxChannelCount = 2;
				}
				if (maxChannelCount > 6) {
					maxChannelCount = 6;
				}

				// Both flags are reset first and then ORed over the reported encodings, so they
				// reflect only the current HDMI sink.
				passthroughSupported = false;
				ac4Supported = false;

				final StringBuilder sb = new StringBuilder();
				int[] encodings = intent.getIntArrayExtra("android.media.extra.ENCODINGS");
				if (encodings != null) {
					for (int encoding: encodings) {
						// Unknown encodings appear as their number, and names are joined with "|";
						// for example, AC3 then PCM 16-bit gives
						// "ENCODING_AC3|ENCODING_PCM_16BIT".
						String name = (String)encodingNames.get(encoding);
						if (name == null) {
							name = "" + encoding;
						}
						if (sb.length() > 0) {
							sb.append("|");
						}
						sb.append(name);

						passthroughSupported |= passthroughEncodings.contains(encoding);
						ac4Supported |= ac4Encodings.contains(encoding);
					}
				}

				SDAVSource.debugMsg("SDBroadcastReceiver", "hdmi plugged: audio_channels=" + channelCount + " encodings=" + sb);
			}
			else {
				SDAVSource.debugMsg("SDBroadcastReceiver", "hdmi unplugged");

				hdmiPlugged = false;
				passthroughSupported = false;
				ac4Supported = false;
				maxChannelCount = 2;
			}

			// Called after both the plugged and unplugged updates, so the listener always sees the
			// new state.
			events.sdbr_hdmi_audio_changed();
		}

		// An intent has one action, so at most one of these three branches runs.
		if ("android.media.VOLUME_CHANGED_ACTION".equals(action)) {
			events.sdbr_volume_changed();
		}

		if ("android.intent.action.HEADSET_PLUG".equals(action)) {
			events.sdbr_audio_out_changed();
		}
	}
}
