/*
 * Lazily supplies one of three objects depending on kind. Kind 0 returns JsonObjectSerializer's
 * static field b, kind 1 returns JsonArraySerializer's static field b, and any other value builds
 * a new StripeBrowserLauncherViewModel.Factory.
 */
package app.provider2;

import com.stripe.android.payments.StripeBrowserLauncherActivity;
import com.stripe.android.payments.StripeBrowserLauncherViewModel;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class SerializerProvider implements Function0 {
    public final int kind;

    public SerializerProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                JsonElementSerializer jsonElementSerializer = JsonElementSerializer.a;
                JsonObjectSerializer.a.getClass();
                return JsonObjectSerializer.b;
            case 1:
                JsonElementSerializer jsonElementSerializer2 = JsonElementSerializer.a;
                JsonArraySerializer.a.getClass();
                return JsonArraySerializer.b;
            // Unlike the first two branches, which return the same static fields each time, this
            // branch creates a fresh factory on every invoke.
            default:
                int i = StripeBrowserLauncherActivity.c;
                return new StripeBrowserLauncherViewModel.Factory();
        }
    }
}
