/*
 * Supplies a string when invoked. Kind 0 returns the stored text, kind 1 returns the result of
 * Utils.g applied to it, and any other kind returns the text after reading a static field.
 */
package app.text;

import com.clevertap.android.sdk.Utils;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import kotlin.jvm.functions.Function0;

public final class StringSupplier implements Function0 {

    /**
     * Any value other than 0 and 1 uses the default branch.
     */
    public final int kind;
    public final String text;

    public StringSupplier(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.text;
            case 1:
                // The result of Utils.g is returned in place of the raw text.
                return Utils.g(this.text);
            default:
                // Reads the static field for its class-initialization side effect
                int ignored = PaymentAnalyticsRequestFactory.l;
                return this.text;
        }
    }
}
