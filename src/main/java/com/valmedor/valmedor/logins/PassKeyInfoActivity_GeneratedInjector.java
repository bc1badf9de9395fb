/*
 * Declares the single call inject() uses to fill a PassKeyInfoActivity.
 */
package com.valmedor.valmedor.logins;

public interface PassKeyInfoActivity_GeneratedInjector {
    void injectPassKeyInfoActivity(PassKeyInfoActivity passKeyInfoActivity);
}
