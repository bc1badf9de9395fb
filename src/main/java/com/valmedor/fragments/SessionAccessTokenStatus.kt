/*
 * Subclasses AccessTokenStatus for the session screen without adding or overriding anything.
 */
package com.valmedor.fragments

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

class SessionAccessTokenStatus(context: Context) : AccessTokenStatus(context)
