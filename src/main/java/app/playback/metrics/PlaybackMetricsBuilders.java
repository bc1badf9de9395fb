/*
 * Static one-line wrappers that create Android media metrics builders and set single
 * PlaybackMetrics fields, plus one RenderNode call. Each wrapper passes its arguments straight to
 * the framework method.
 */
package app.playback.metrics;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackMetrics;

/**
 * Static wrappers around {@link PlaybackMetrics.Builder} and a few related framework calls.
 */
public abstract class PlaybackMetricsBuilders {
    /**
     * The setter wrappers below return nothing and change the passed builder in place.
     */
    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    /**
     * Values such as playbackType, streamType and drmType are passed unchecked, so callers must
     * supply the framework's constants.
     */
    public static void setPlaybackType(PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }

    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long mediaDurationMillis) {
        builder.setMediaDurationMillis(mediaDurationMillis);
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }

    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int videoFramesDropped) {
        builder.setVideoFramesDropped(videoFramesDropped);
    }

    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int underruns) {
        builder.setAudioUnderrunCount(underruns);
    }

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    /**
     * Passing null to setRenderEffect clears the node's current effect.
     */
    public static void setRenderEffect(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }
}
