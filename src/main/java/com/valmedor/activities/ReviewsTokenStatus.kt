/*
 * Token-refresh checker for the reviews screen, reusing AccessTokenStatus unchanged.
 */
package com.valmedor.activities

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

class ReviewsTokenStatus(context: Context?) : AccessTokenStatus(context) {}
