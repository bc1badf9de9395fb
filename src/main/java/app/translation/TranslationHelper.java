/*
 * Static wrappers for Android view translation that build requests and read and write the text
 * value under one shared key.
 */
package app.translation;

import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class TranslationHelper {
    /**
     * Requests and responses use this one key, so a value set with it is read back with it.
     */
    public static final String ANDROID_TEXT_TRANSLATION_ID = "android:text";

    /**
     * virtualChildId identifies a virtual child view under the given autofill id.
     */
    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }

    /**
     * Does nothing and returns immediately.
     */
    public static void noOp() {
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue(ANDROID_TEXT_TRANSLATION_ID);
    }

    public static void setTranslatedText(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        builder.setValue(ANDROID_TEXT_TRANSLATION_ID, translationRequestValue);
    }
}
