/*
 * Subclass of AccessTokenStatus built from a Context, adding no members.
 */
package com.valmedor.fragments

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

class CallReadingTokenStatus(context: Context): AccessTokenStatus(context) {

}
