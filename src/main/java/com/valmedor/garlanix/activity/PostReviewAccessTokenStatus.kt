/*
 * Specializes AccessTokenStatus for the post-review flow without adding or overriding any
 * behaviour.
 */
package com.valmedor.garlanix.activity

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

internal class PostReviewAccessTokenStatus(context: Context) : AccessTokenStatus(context)
