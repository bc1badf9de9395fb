/*
 * Declares the single call inject() uses to fill a NewLoginActivity.
 */
package com.valmedor.valmedor.logins;

public interface NewLoginActivity_GeneratedInjector {
    void injectNewLoginActivity(NewLoginActivity newLoginActivity);
}
