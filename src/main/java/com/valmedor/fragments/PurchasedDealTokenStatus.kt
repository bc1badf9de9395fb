/*
 * Subclasses AccessTokenStatus with a context, adding no behavior of its own.
 */
package com.valmedor.fragments

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

class PurchasedDealTokenStatus constructor(context: Context) : AccessTokenStatus(context)
