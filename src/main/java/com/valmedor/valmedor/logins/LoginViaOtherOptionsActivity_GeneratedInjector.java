/*
 * Declares the single call inject() uses to fill a LoginViaOtherOptionsActivity.
 */
package com.valmedor.valmedor.logins;

public interface LoginViaOtherOptionsActivity_GeneratedInjector {
    void injectLoginViaOtherOptionsActivity(LoginViaOtherOptionsActivity loginViaOtherOptionsActivity);
}
