/*
 * Declares the single call inject() uses to fill a TutorialActivity.
 */
package com.valmedor.valmedor.logins;

public interface TutorialActivity_GeneratedInjector {
    void injectTutorialActivity(TutorialActivity tutorialActivity);
}
