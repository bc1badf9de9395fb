package com.valmedor.zegocloud

import com.valmedor.rest.classes.AccessTokenStatus

/**
 * Access-token status used by the send-gifts response observer of [JoinChannelActivity].
 *
 * @param activity the live screen instance.
 */
class SendGiftsAccessTokenStatus(activity: JoinChannelActivity) : AccessTokenStatus(activity)
