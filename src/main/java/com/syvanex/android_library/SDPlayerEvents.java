/*
 * Callbacks a player reports to its host: connection, end of stream with an error code and
 * message, playback position, video, audio and subtitle changes, and parental rating data. It also
 * declares queries for a display view, which may be null, system temperature, keeping the display
 * on, and DRM support.
 */
package com.syvanex.android_library;

import android.view.View;

import androidx.annotation.Nullable;

public interface SDPlayerEvents {
	void onPlayerConnected();
	void onPlayerEOS(int error, String msg);

	void onPlayerSendPosition(int frequency, long streamPosition, long videoPosition, long duration);
	void onVideoFormatChange(int width, int height);
	void onVideoWindowResize(int width, int height);

	void onSubtitleSendDataTTML(String ttml_params);
	void onSubtitleTrackChange(final String tracksJson);

	void onAudioFormatChange(int channels, int sample_rate);

	@Nullable View display_view();
	byte system_temperature();
	void keep_display_on(boolean keep_on);
	void parental_rating_data(String json);
	int drm_supported();
}
