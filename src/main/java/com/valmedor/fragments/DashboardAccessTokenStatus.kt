/*
 * Passes a Context to AccessTokenStatus and adds no behaviour of its own.
 */
package com.valmedor.fragments

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

class DashboardAccessTokenStatus(
    context: Context
): AccessTokenStatus(context)
