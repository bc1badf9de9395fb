/*
 * A concrete AccessTokenStatus bound to a Context, adding no behaviour of its own.
 */
package com.valmedor.evreNor.fragment

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

class PostReviewTokenStatus(context:Context) : AccessTokenStatus(context)
