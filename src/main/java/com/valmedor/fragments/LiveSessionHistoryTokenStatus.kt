/*
 * AccessTokenStatus built from a Context, adding no members of its own.
 */
package com.valmedor.fragments

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

class LiveSessionHistoryTokenStatus(context: Context) : AccessTokenStatus(context)
