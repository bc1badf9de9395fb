/*
 * AccessTokenStatus subclass that adds nothing and only passes the context on.
 */
package com.valmedor.activities

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

class PostReviewAccessTokenStatus(context: Context) : AccessTokenStatus(context) {

}
