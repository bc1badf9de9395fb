// Stand-in for the caller-ID OAuth SDK's TcSdkOptions (the SDK is not served by the registries here):
// the context and callback handed to TcSdk.init, built with TcSdkOptions.Builder.
package com.obromex.android.sdk.oAuth;

import android.content.Context;

public class TcSdkOptions {

    final Context context;
    final TcOAuthCallback callback;

    TcSdkOptions(Builder builder) {
        this.context = builder.context;
        this.callback = builder.callback;
    }

    public static class Builder {
        private final Context context;
        private final TcOAuthCallback callback;

        public Builder(Context context, TcOAuthCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        /** Chooses the consent screen's footer; there is no consent screen here. */
        public Builder footerType(int footerType) {
            return this;
        }

        public TcSdkOptions build() {
            return new TcSdkOptions(this);
        }
    }
}
