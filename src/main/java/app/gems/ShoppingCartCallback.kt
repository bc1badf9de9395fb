/*
 * Reacts to request results for ShoppingCartActivity, with caseId telling which request the
 * ReqResponse belongs to. Case 0 shows a thank-you or already-placed dialog. Cases 1 and 2 load or
 * replace the cart items. Case 3 resets the stored cart id, case 4 rebinds the cart summary, and
 * the default case saves the shipping address and proceeds to checkout. Apart from case 4, LOADING
 * shows the activity's loader, and ERROR and SUCCESS call dialog.getDialog() before anything else.
 * Case 4 never calls either. Where a SUCCESS payload is read it is cast to
 * CreateGemsCartResponseModel, except in case 3, which logs it as a String.
 */
package app.gems

import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.api.ReqResponse
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.gemsservice.AlreadyPlacedGemstoneDialogAlert
import com.valmedor.gemsservice.GemsStoneBuyingPopUpAlert
import com.valmedor.gemsservice.ShoppingCartActivity
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.CreateGemsCartResponseModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil

/**
 * Every case casts the raw argument to ReqResponse, so any other type throws.
 */
class ShoppingCartCallback(val activity: ShoppingCartActivity, val caseId :Int):Function1<Any?,Unit>  {
    override fun invoke(p1: Any?) {
        when(caseId){
            0->{
                when (val response = p1 as ReqResponse) {
                    ReqResponse.LOADING -> {
                        activity.dialog.showLoader()
                    }

                    is ReqResponse.ERROR -> {
                        activity.dialog.getDialog()
                        // Only a message exactly equal to "Conflict" gets the already-placed
                        // dialog with a single OK button. Any other error gets the generic toast,
                        // whatever its message.
                        if(response.message=="Conflict"){
                            CustomOkayCancelAlertDialog(activity,AlreadyPlacedGemstoneDialogAlert()).apply {
                                // The qualified this@ShoppingCartCallback is needed because inside
                                // apply, this is the dialog.
                                this.setOkayText(this@ShoppingCartCallback.activity.getString(R.string.ok))
                                this.hideCancelButton = true
                                this.showDialog(
                                    this@ShoppingCartCallback.activity.getString(R.string.str_request_submit),
                                    this@ShoppingCartCallback.activity.getString(R.string.str_already_place_gemstone_content)
                                )
                            }
                        }else {
                            Toast.makeText(activity, activity.getString(R.string.some_wrong_try_later),Toast.LENGTH_SHORT).show()
                        }
                    }

                    is ReqResponse.SUCCESS -> {
                        activity.dialog.getDialog()
                        // Success shows a thank-you dialog with only a Close button; the response
                        // payload is not read in this case.
                        CustomOkayCancelAlertDialog(activity, GemsStoneBuyingPopUpAlert()).apply {
                            this.setOkayText(this@ShoppingCartCallback.activity.getString(R.string.str_close))
                            this.hideCancelButton = true
                            this.showDialog(
                                this@ShoppingCartCallback.activity.getString(R.string.str_thank_you),
                                this@ShoppingCartCallback.activity.getString(R.string.gemstone_purchase_done_content)
                            )
                        }

                    }
                }
            }
            1 ->{
                when (val response = p1 as ReqResponse) {
                    is ReqResponse.LOADING -> {
                        activity.dialog.showLoader()
                    }

                    is ReqResponse.ERROR -> {
                        activity.dialog.getDialog()
                        activity.showCartLayout(false)
                        Toast.makeText(activity, activity.getString(R.string.some_wrong_try_later),Toast.LENGTH_SHORT).show()
                    }

                    is ReqResponse.SUCCESS -> {
                        activity.dialog.getDialog()
                        AppController.getInstance().logger.writeLog(
                            activity.logTag,
                            (response.response as CreateGemsCartResponseModel).toString()
                        )

                        val cart = response.response as CreateGemsCartResponseModel
                        activity.cart = cart
                        // With an empty item list nothing further happens: cartItems, the adapter
                        // and the summary stay as they were, even though activity.cart has already
                        // been replaced.
                        if (cart.cartItemQueryModel.isNotEmpty()) {
                            /** Create the Cart Item Img Url */
                            cart.cartItemQueryModel.forEach {
                                // Each item's img is prefixed with the CDN base by plain
                                // concatenation; for example base "X/" and img "a.png" give
                                // "X/a.png".
                                it.img = cart.cdnImgUrl + it.img
                            }
                            // Items are appended to cartItems without clearing it first.
                            activity.cartItems.addAll(cart.cartItemQueryModel)
                            activity.adapter?.notifyDataSetChanged()

                            activity.collectOutOfStockItems()

                            if (activity.shippingAddress != null) {
                                // Shipping charge not known yet: request it for the saved postal code
                                if ((activity.cart?.shippingCharge ?: 0.0) <= 0.0) {
                                    // A null cart or a null shippingCharge counts as 0.0 and also
                                    // leads here. The !! relies on the null check above, and
                                    // bindCartSummary is not called on this path.
                                    val postal = activity.shippingAddress!!.postal
                                    activity.viewModel.updatePostalCode(
                                        activity.cartId,
                                        postal,
                                        activity.countryIso ?: activity.countryCode
                                    )
                                } else {
                                    activity.bindCartSummary()
                                }
                            } else {
                                activity.bindCartSummary()
                            }
                        }
                    }
                }
            }
            2 ->{
                when (val response = p1 as ReqResponse) {
                    is ReqResponse.LOADING -> {
                        activity.dialog.showLoader()
                    }

                    is ReqResponse.ERROR -> {
                        activity.dialog.getDialog()
                        // A blank or whitespace-only server message falls back to the generic
                        // string; otherwise the server text is shown as is.
                        Toast.makeText(activity, if (!TextUtils.isEmpty(response.message.trim())) {
                            response.message
                        } else {
                            activity.getString(R.string.some_wrong_try_later)
                        },Toast.LENGTH_SHORT).show()
                    }

                    is ReqResponse.SUCCESS -> {
                        activity.dialog.getDialog()
                        AppController.getInstance().logger.writeLog(
                            activity.logTag,
                            (response.response as CreateGemsCartResponseModel).toString()
                        )

                        // The image prefixing runs inside apply, before the model is assigned to
                        // activity.cart.
                        activity.cart = (response.response as CreateGemsCartResponseModel).apply {
                            /** Create the Cart Item Img Url */
                            this.cartItemQueryModel.forEach {
                                it.img = this.cdnImgUrl + it.img
                            }
                        }
                        // The list is cleared before it is refilled, so it mirrors the latest
                        // cart. The !! relies on cart having just been assigned. The summary is
                        // bound even when the list is empty.
                        activity.cartItems.clear()
                        activity.cartItems.addAll(activity.cart?.cartItemQueryModel!!)
                        activity.adapter?.notifyDataSetChanged()

                        activity.collectOutOfStockItems()

                        activity.bindCartSummary()
                    }
                }
            }
            3 ->{
                when (val response = p1 as ReqResponse) {
                    is ReqResponse.LOADING -> {
                        activity.dialog.showLoader()
                    }

                    is ReqResponse.ERROR ->{
                        activity.dialog.getDialog()
                    }

                    is ReqResponse.SUCCESS ->{
                        activity.dialog.getDialog()
                        AppController.getInstance().logger.writeLog(
                            activity.logTag, (response.response as String)
                        )
                        // CART_ID is reset to 0 only on success. An error only calls getDialog and
                        // leaves the stored id unchanged.
                        SharedPrefUtil(activity).saveGenericInt(0, "CART_ID")
                    }
                }
            }
            4 ->{
                when (val response = p1 as ReqResponse) {
                    is ReqResponse.LOADING -> {
                    }

                    is ReqResponse.ERROR -> {
                        // A NotAcceptable status opens the limit dialog instead of a toast. Any
                        // other error uses the server message, or the generic text when that
                        // message is blank.
                        if (response.statusCode == StatusCode.NotAcceptable.value){
                            activity.showLimitExceedDialog()
                        } else {
                            Toast.makeText(activity,if (!TextUtils.isEmpty(response.message.trim())) {
                                response.message
                            } else {
                                activity.getString(R.string.some_wrong_try_later)
                            }, Toast.LENGTH_SHORT).show()
                        }
                    }

                    is ReqResponse.SUCCESS -> {
                        AppController.getInstance().logger.writeLog(
                            activity.logTag,
                            (response.response as CreateGemsCartResponseModel).toString()
                        )

                        // The new cart is stored without prefixing image URLs and without touching
                        // cartItems. Only the summary is rebound.
                        activity.cart = response.response as CreateGemsCartResponseModel
                        activity.bindCartSummary()
                    }
                }
            }
            else ->{
                when (val response = p1 as ReqResponse) {
                    is ReqResponse.LOADING -> {
                        activity.dialog.showLoader()
                    }

                    is ReqResponse.ERROR -> {
                        activity.dialog.getDialog()
                        // Same error routing as case 4, but the loader is dismissed first.
                        if (response.statusCode == StatusCode.NotAcceptable.value){
                            activity.showLimitExceedDialog()
                        } else {
                            Toast.makeText(activity,if(!TextUtils.isEmpty(response.message.trim())){
                                response.message
                            }else{
                                activity.getString(R.string.some_wrong_try_later)
                            }, Toast.LENGTH_SHORT).show()
                        }
                    }

                    is ReqResponse.SUCCESS -> {
                        activity.dialog.getDialog()
                        AppController.getInstance().logger.writeLog(
                            activity.logTag, (response.response as CreateGemsCartResponseModel).toString())

                        // saveShippingAddress runs before shippingAddress is read, so the value
                        // persisted below is whatever that call leaves. A null address skips
                        // persisting.
                        activity.saveShippingAddress()
                        val shipAddress = activity.shippingAddress
                        // The address is stored as JSON under SHIPPING_ADDRESS, written with Gson.
                        if(shipAddress!=null) {
                            /** Save Shipping Address */
                            activity.sharedPrefUtil.saveGenericString("SHIPPING_ADDRESS",
                                Gson().toJson(shipAddress))
                        }

                        // takeIf skips the prefix loop for an empty list. In every case the cart
                        // is replaced, the summary is bound, and only then is proceedToCheckout
                        // called.
                        activity.cart = (response.response as CreateGemsCartResponseModel).apply {
                            /** Create the Cart Item Img Url */
                            this.cartItemQueryModel.takeIf { it.isNotEmpty() }?.forEach {
                                it.img = this.cdnImgUrl + it.img
                            }
                        }
                        activity.bindCartSummary()
                        activity.proceedToCheckout()
                    }
                }
            }
        }
    }
}
