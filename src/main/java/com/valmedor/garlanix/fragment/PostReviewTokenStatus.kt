/*
 * Extends AccessTokenStatus with a context, adding no members of its own.
 */
package com.valmedor.garlanix.fragment

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

class PostReviewTokenStatus(context: Context) : AccessTokenStatus(context) {
}
