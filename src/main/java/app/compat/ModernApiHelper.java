/*
 * Static wrappers that each make one call on newer platform APIs: shadow colours on `View`,
 * allocator and memory policy on `ImageDecoder`, job constraints on `JobInfo.Builder`, and line
 * spacing on `StaticLayout.Builder`.
 */
package app.compat;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;
import android.net.NetworkRequest;
import android.text.StaticLayout;
import android.view.View;
import android.webkit.TracingConfig;

public abstract class ModernApiHelper {
    public static void setAmbientShadowColor(int color, View view) {
        // `color` is a packed ARGB int, such as 0x80000000 for half-transparent black.
        view.setOutlineAmbientShadowColor(color);
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        // 1 is `ImageDecoder.ALLOCATOR_SOFTWARE`, so the decoded bitmap lives in ordinary memory
        // and can be drawn into or changed in software.
        imageDecoder.setAllocator(1);
    }

    public static void useDefaultMemoryPolicy(ImageDecoder imageDecoder) {
        // 1 is `MEMORY_POLICY_DEFAULT`, as opposed to `MEMORY_POLICY_LOW_RAM` (0).
        imageDecoder.setMemorySizePolicy(1);
    }

    public static void castToImageSource(Object obj) {
        // Its only effect is the runtime type check: `ClassCastException` when `obj` is neither
        // null nor an `ImageDecoder.Source`.
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }

    public static void createTracingConfig() {
        new TracingConfig.Builder();
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void requireNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void useLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useFallbackSpacing) {
        builder.setUseLineSpacingFromFallbacks(useFallbackSpacing);
    }

    public static void setSpotShadowColor(int color, View view) {
        view.setOutlineSpotShadowColor(color);
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        // 3 is `ImageDecoder.ALLOCATOR_HARDWARE`, which yields a hardware bitmap whose pixels
        // cannot be read or changed from software.
        imageDecoder.setAllocator(3);
    }
}
