package com.valmedor.fragments

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

/**
 * Adds nothing to AccessTokenStatus; it gives the review request its own type.
 */
class PostReviewTokenStatus(context: Context) : AccessTokenStatus(context)
