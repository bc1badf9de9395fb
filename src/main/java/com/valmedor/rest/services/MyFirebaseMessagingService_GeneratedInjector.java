/*
 * Interface whose one method receives a MyFirebaseMessagingService for field injection.
 */
package com.valmedor.rest.services;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
