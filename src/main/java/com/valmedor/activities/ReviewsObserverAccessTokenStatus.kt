/*
 * Subclasses AccessTokenStatus and adds nothing, only passing the given context on.
 */
package com.valmedor.activities

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

internal class ReviewsObserverAccessTokenStatus(context: Context) : AccessTokenStatus(context)
