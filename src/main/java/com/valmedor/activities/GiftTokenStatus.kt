/*
 * Subclasses AccessTokenStatus unchanged, passing the context to its constructor.
 */
package com.valmedor.activities

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

class GiftTokenStatus(context: Context) : AccessTokenStatus(context)
