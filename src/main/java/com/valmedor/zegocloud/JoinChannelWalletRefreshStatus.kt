package com.valmedor.zegocloud

import com.valmedor.rest.classes.AccessTokenStatus

/**
 * Access token status used by the wallet refresh observer.
 */
class JoinChannelWalletRefreshStatus(activity: JoinChannelActivity) : AccessTokenStatus(activity)
