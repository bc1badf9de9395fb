package com.valmedor.activities

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

/**
 * Adds no members of its own and behaves like AccessTokenStatus for the given context.
 */
class PostReviewAccessTokenStatus(context: Context) : AccessTokenStatus(context)
