/*
 * Gives the puja history observer an AccessTokenStatus built from a context.
 */
package com.valmedor.fragments

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

class PujaHistoryObserverTokenStatus(context: Context) : AccessTokenStatus(context)
