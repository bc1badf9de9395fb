/*
 * Listener told the ID of a user whose online status changed.
 */
package com.valmedor.util

interface UserOnlineObserver {
    fun onUserOnlineChanged(userId: Int)
}
