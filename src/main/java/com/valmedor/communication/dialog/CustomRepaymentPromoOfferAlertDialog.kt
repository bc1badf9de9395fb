/*
 * Abstract class whose only member is an empty companion object.
 */
package com.valmedor.communication.dialog

abstract class CustomRepaymentPromoOfferAlertDialog {

    companion object
}
