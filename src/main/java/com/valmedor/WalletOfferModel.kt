/*
 * Holds one wallet offer's discount type, discount and coupon code as strings.
 */
package com.valmedor

data class WalletOfferModel (val dType: String,val discount: String,val couponCode: String)
