/*
 * Passes a spatialization behavior value straight to an AudioAttributes builder through one static
 * call.
 */
package app.media;

import android.media.AudioAttributes;

/**
 * Helpers associated with {@link AudioAttributes}.
 */
public abstract class AudioAttributesHelper {

    public static void applySpatializationBehavior(
            AudioAttributes.Builder audioAttributesBuilder, int spatializationBehavior) {
        audioAttributesBuilder.setSpatializationBehavior(spatializationBehavior);
    }
}
