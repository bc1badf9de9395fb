/*
 * Has no fields, so Gson serializes every instance as {}.
 */
package com.valmedor.paymentgatways;

public class PaymentRequestParams {

}
