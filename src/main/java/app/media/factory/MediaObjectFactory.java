/*
 * Static helpers that construct Android platform objects: a LocaleSpan from a LocaleList, and a
 * MediaCodec.CryptoInfo.Pattern from the encrypt and skip block counts.
 */
package app.media.factory;

import android.media.MediaCodec;
import android.os.LocaleList;
import android.text.style.LocaleSpan;

public abstract class MediaObjectFactory {

    public static void doNothing() {

    }

    public static LocaleSpan createLocaleSpan(LocaleList locales) {
        return new LocaleSpan(locales);
    }

    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }
}
