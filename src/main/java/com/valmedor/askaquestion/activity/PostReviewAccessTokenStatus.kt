/*
 * Extends AccessTokenStatus for a given context and adds no behaviour of its own.
 */
package com.valmedor.askaquestion.activity

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

class PostReviewAccessTokenStatus(context: Context) : AccessTokenStatus(context)
