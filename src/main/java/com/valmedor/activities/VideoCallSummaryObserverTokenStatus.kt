/*
 * Binds the token status check to a context and adds nothing to AccessTokenStatus.
 */
package com.valmedor.activities

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

class VideoCallSummaryObserverTokenStatus(context: Context) : AccessTokenStatus(context)
