/*
 * Watches a room invite node. Once the node no longer exists it ends the chat with code 5 and
 * true, and if the listener is cancelled, the activity removes it.
 */
package com.valmedor.communication.activities

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.util.Logger

class RoomInviteListener(private val activity: ChatActivity) :ValueEventListener{

    override fun onDataChange(dataSnapShot: DataSnapshot){
        Logger.writeLog(ChatActivity::class.java.getName(), "RoomInviteListener DataSnapShot Value is: " + dataSnapShot)
        if(!dataSnapShot.exists()){
            activity.endChat(5,true)
        }
    }
    override fun onCancelled(firebaseError: DatabaseError){
        activity.removeInviteListener()
    }
}
