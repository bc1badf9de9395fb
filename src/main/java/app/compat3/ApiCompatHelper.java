/*
 * Static wrappers that forward straight to Android APIs and keep no state. Most read a typed
 * Parcelable extra from a credential-service Intent under a fixed key, passing the expected class
 * so the platform checks the type. The others build PackageManager flag objects, resolve a content
 * provider by a fixed authority, and create or configure text layout objects such as boring-layout
 * metrics, boring layouts and line-break settings.
 */
package app.compat3;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class ApiCompatHelper {
    /**
     * The platform returns null when the extra is absent or is not of cls, so each credential
     * getter here can return null.
     */
    public static <T> T getCredentialException(Intent intent, Class<T> cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION", cls);
    }

    public static <T> T getBeginGetCredentialRequest(Intent intent, Class<T> cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.BEGIN_GET_CREDENTIAL_REQUEST", cls);
    }

    public static <T> T getCreateCredentialRequest(Intent intent, Class<T> cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_REQUEST", cls);
    }

    public static <T> T getGetCredentialRequest(Intent intent, Class<T> cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_REQUEST", cls);
    }

    /**
     * Wraps the fixed flag value 128 into the typed flags object; the component and package
     * variants below wrap 0, so they set no flag bits.
     */
    public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    public static PackageManager.ComponentInfoFlags getComponentInfoFlags() {
        return PackageManager.ComponentInfoFlags.of(0L);
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    /**
     * The platform returns null when no provider is registered under this authority, so callers
     * must check the result.
     */
    public static ProviderInfo resolveAppMarketProvider(PackageManager packageManager, PackageManager.ComponentInfoFlags componentInfoFlags) {
        return packageManager.resolveContentProvider("com.huawei.appmarket.commondata", componentInfoFlags);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    /**
     * Passes true for fallback line spacing and null for the metrics to reuse, so a fresh Metrics
     * is allocated. A null result means the text is not boring and needs a full layout.
     */
    public static BoringLayout.Metrics createBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int outerWidth, Layout.Alignment alignment, float spacingMultiplier, float spacingAddition, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The platform constructor takes ellipsize and ellipsizedWidth before
        // useFallbackLineSpacing, which is the reverse of this method's own parameter order. Keep
        // the mapping in step when editing either signature.
        return new BoringLayout(text, paint, outerWidth, alignment, spacingMultiplier, spacingAddition, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static <T> T getCreateCredentialResponse(Intent intent, Class<T> cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_RESPONSE", cls);
    }

    /**
     * Reads the PendingIntent stored under dialog.intent. It is returned as Object, so callers
     * must cast it themselves.
     */
    public static Object getDialogIntent(Bundle bundle) {
        return bundle.getParcelable("dialog.intent", PendingIntent.class);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static <T> T getGetCredentialResponse(Intent intent, Class<T> cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_RESPONSE", cls);
    }

    public static <T> T getBeginGetCredentialResponse(Intent intent, Class<T> cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.BEGIN_GET_CREDENTIAL_RESPONSE", cls);
    }

    public static <T> T getCreateCredentialException(Intent intent, Class<T> exceptionClass) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION", exceptionClass);
    }
}
