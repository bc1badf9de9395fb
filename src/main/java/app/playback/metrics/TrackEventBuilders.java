/*
 * Static wrappers that construct android.media.metrics builders for track changes, playback errors
 * and playback states, and that set single TrackChangeEvent fields. Each wrapper forwards its
 * arguments unchanged. Two helpers instead stamp a PlaybackMetrics builder with a fixed player
 * name or version string and return it.
 */
package app.playback.metrics;

import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

/**
 * Static wrappers around the {@code android.media.metrics} event builders.
 */
public abstract class TrackEventBuilders {
    /**
     * trackType is fixed at construction; the setters below fill the remaining fields on that same
     * builder.
     */
    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }

    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int reason) {
        builder.setTrackChangeReason(reason);
    }

    /**
     * Strings are forwarded as given, and no null or format check is made here.
     */
    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String sampleMimeType) {
        builder.setSampleMimeType(sampleMimeType);
    }

    public static void setCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }

    public static void setBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void setChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int audioSampleRate) {
        builder.setAudioSampleRate(audioSampleRate);
    }

    public static void setLanguage(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }

    public static void setLanguageRegion(TrackChangeEvent.Builder builder, String languageRegion) {
        builder.setLanguageRegion(languageRegion);
    }

    /**
     * Dimensions, rates and counts are passed unchanged; the wrappers do no range checks or unit
     * conversion.
     */
    public static void setHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    public static void setWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float videoFrameRate) {
        builder.setVideoFrameRate(videoFrameRate);
    }

    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String containerMimeType) {
        builder.setContainerMimeType(containerMimeType);
    }

    /**
     * The two state helpers hard-code the track state values, 0 for inactive and 1 for active, so
     * callers cannot pass any other state through them.
     */
    public static void setTrackStateInactive(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    public static void setTrackStateActive(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }

    /**
     * Returns the same builder, so the call can be chained with applyPlayerVersion.
     */
    public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("ExoPlayerLib");
    }

    public static PlaybackMetrics.Builder applyPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("2.19.1");
    }

    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
