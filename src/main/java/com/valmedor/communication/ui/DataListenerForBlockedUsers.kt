package com.valmedor.communication.ui

import com.google.firebase.database.DataSnapshot

/**
 * Told by [UserBlockCheckingOptimized] once the room and block checks for an expert are done.
 */
interface DataListenerForBlockedUsers {
    fun onDataAvailabilityForTimerCheck(rooms: DataSnapshot?, psychicId: Int, checkCalledFrom: Int, opfrom: Int, oprType: Int, blExistingRoom: Boolean)

    fun onDataAvailability(rooms: DataSnapshot?, isDataAvailable: Boolean, psychicId: Int, checkCalledFrom: Int, opfrom: Int, oprType: Int, blExistingRoom: Boolean)
}
