/*
 * Lets the generated component inject dependencies into FirebaseTopicThankYou.
 */
package com.valmedor.valmedor;

public interface FirebaseTopicThankYou_GeneratedInjector {
    void injectFirebaseTopicThankYou(FirebaseTopicThankYou firebaseTopicThankYou);
}
