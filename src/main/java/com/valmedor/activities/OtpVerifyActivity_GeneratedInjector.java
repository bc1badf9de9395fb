/*
 * Declares the Hilt injection method for an OtpVerifyActivity.
 */
package com.valmedor.activities;

public interface OtpVerifyActivity_GeneratedInjector {
  void injectOtpVerifyActivity(OtpVerifyActivity otpVerifyActivity);
}
