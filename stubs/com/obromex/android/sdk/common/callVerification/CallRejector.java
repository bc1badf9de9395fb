// Stand-in for the caller-ID SDK's call rejector (the SDK is not served by the registries here): the interface its
// Android 9 implementation (CallRejectorPieImpl, in the tree) fills in; a() ends the ringing call and tells whether it did.
package com.obromex.android.sdk.common.callVerification;

public interface CallRejector {
    boolean a();
}
