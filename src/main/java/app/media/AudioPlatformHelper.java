/*
 * Static one-line wrappers around AudioTrack, PlaybackParams and runtime permission APIs, each
 * delegating to a single framework call. The permission checks return PackageManager grant values.
 * The two request methods differ only in the request code they pass, and the activity's permission
 * result callback receives that code back to tell the requests apart.
 */
package app.media;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.media.PlaybackParams;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.nio.ByteBuffer;

/**
 * Thin wrappers around framework calls for audio playback and runtime permissions.
 */
public abstract class AudioPlatformHelper {

    public static void requestStoragePermissions(final CropImageActivity activity, String[] requestPermissions) {
        activity.requestPermissions(requestPermissions, 201);
    }

    public static AudioTrack.Builder newAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }

    public static AudioTrack.Builder applyTransferMode(AudioTrack.Builder audioTrackBuilder) {
        // Stream mode lets audio data be written in pieces as it arrives, rather than loaded all
        // at once.
        return audioTrackBuilder.setTransferMode(AudioTrack.MODE_STREAM);
    }

    public static PlaybackParams newPlaybackParams() {
        return new PlaybackParams();
    }

    public static void setPreferredOutputDevice(
            AudioTrack audioTrack, AudioDeviceInfo preferredDevice) {
        audioTrack.setPreferredDevice(preferredDevice);
    }

    public static int checkStoragePermission(final CropImageActivity activity) {
        return activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestMediaPermissions(final CropImageActivity activity, String[] requestPermissions) {
        activity.requestPermissions(requestPermissions, 2011);
    }

    public static int checkMediaLocationPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

    public static PlaybackParams setFallbackMode(PlaybackParams playbackParams) {
        // Fail mode makes playback parameters the device cannot honor raise an error instead of
        // being adjusted.
        return playbackParams.setAudioFallbackMode(PlaybackParams.AUDIO_FALLBACK_MODE_FAIL);
    }


    public static int writeBuffer(AudioTrack audioTrack, ByteBuffer buffer, int sizeInBytes, long timestamp) {
        // A non-blocking write may accept fewer bytes than sizeInBytes. It returns the count
        // written or a negative error code, so callers must track the remainder and write it
        // again.
        return audioTrack.write(buffer, sizeInBytes, AudioTrack.WRITE_NON_BLOCKING, timestamp);
    }

    public static int checkCameraPermission(Activity context) {
        return context.checkSelfPermission(Manifest.permission.CAMERA);
    }
}
