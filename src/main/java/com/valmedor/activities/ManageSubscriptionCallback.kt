/*
 * Turns results into actions on ManageSubscriptionActivity, chosen by variant: variant 0 treats p1
 * as a ReqResponse, and variant 1 and every other variant only finish the activity. In variant 0,
 * LOADING shows the loader, while ERROR and SUCCESS hide it and then either clear the subscription
 * list and set a status or dialog, or refill the list and store customerId.
 */
package com.valmedor.activities

import com.valmedor.api.ReqResponse
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.SubscriptionListModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.showMessageDialog

import kotlin.Unit

class ManageSubscriptionCallback(
    val owner: ManageSubscriptionActivity,
    val variant: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val activity = owner
        when (variant) {
            0 -> {
                // In variant 0, p1 must be a ReqResponse; any other type throws ClassCastException
                // from this cast.
                when (val model = p1 as ReqResponse<*>) {
                    is ReqResponse.ERROR -> {
                        activity.loadingDialog.hideLoader()
                        val adapter by activity.adapterLazy
                        // The list is emptied before the status code is examined, so no earlier
                        // subscriptions stay on screen behind any of the three outcomes below.
                        adapter.items.clear()
                        adapter.notifyDataSetChanged()
                        when (model.statusCode) {
                            StatusCode.NO_INTERNET.value?.toInt() -> {
                                activity.showMessageDialog(
                                    title = activity.getString(R.string.no_internet_title),
                                    bodyMessage = activity.getString(R.string.no_internet_desc),
                                    onPositiveCallback = {
                                        activity.finish()
                                    }
                                )
                            }

                            StatusCode.NOT_FOUND.value?.toInt() -> {
                                activity.updateSubscriptionStatus(StatusCode.NOT_FOUND.value?.toInt() as Int)
                            }

                            else -> {
                                activity.showMessageDialog(
                                    bodyMessage = activity.getString(R.string.some_wrong_try_later),
                                    onPositiveCallback = {
                                        activity.finish()
                                    }
                                )
                            }
                        }
                    }

                    ReqResponse.LOADING -> {
                        activity.loadingDialog.showLoader()
                    }

                    is ReqResponse.SUCCESS -> {
                        activity.loadingDialog.hideLoader()
                        when (val response = model.response) {
                            // A successful call with no body is reported as RESET_CONTENT, which
                            // keeps it apart from a body holding an empty list.
                            null -> {
                                activity.updateSubscriptionStatus(StatusCode.RESET_CONTENT.value?.toInt() as Int)
                            }

                            else -> {
                                // Example: a body whose subscriptionViewModel is empty gives
                                // NOT_FOUND, so the activity gets the same status as for an ERROR
                                // carrying NOT_FOUND; a body with two items instead replaces the
                                // adapter contents with those two.
                                if ((response as SubscriptionListModel).subscriptionViewModel.isEmpty()) {
                                    activity.updateSubscriptionStatus(StatusCode.NOT_FOUND.value?.toInt() as Int)
                                } else {
                                    val result: SubscriptionListModel =
                                        model.response as SubscriptionListModel
                                    // A missing customer id is stored as an empty string, so
                                    // customerId is not null after this line.
                                    activity.customerId = result.razorPayCustomerId ?: ""
                                    val adapter by activity.adapterLazy
                                    adapter.items.clear()
                                    adapter.items.addAll(result.subscriptionViewModel)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                activity.finish()
            }

            else -> {
                activity.finish()
            }
        }
        return Unit
    }
}
