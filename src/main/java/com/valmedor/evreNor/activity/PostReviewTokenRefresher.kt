package com.valmedor.evreNor.activity

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

/**
 * The token check EvreNorObserver's review branch refreshes through; all handling comes from AccessTokenStatus.
 */
class PostReviewTokenRefresher(context: Context) : AccessTokenStatus(context)
