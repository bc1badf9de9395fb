/*
 * Adds nothing to AccessTokenStatus; ConsumedFragment builds it to check the access token.
 */
package com.valmedor.fragments

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

internal class ConsumedDealTokenStatus(context: Context) :
    AccessTokenStatus(context)
