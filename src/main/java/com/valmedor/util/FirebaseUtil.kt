/*
 * Watches users/<id>/ls in the Firebase Realtime Database and turns its number into an online
 * status for the UserOnlineObserver passed in. The users reference lives in the companion and is
 * resolved once from AppController's root reference when the class is first used, so that root
 * must already be set. The lasting listener is returned with its id in an EventListenerModel,
 * while the one-time read hands decoding to ListenToExpertLSNodeSingleTimeListener, which calls
 * back through this instance's observer.
 */
package com.valmedor.util

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.model.EventListenerModel
import com.valmedor.model.enums.PsyOnlineStatus
import java.util.HashMap

class FirebaseUtil(val observer: UserOnlineObserver) {

    companion object {
        val usersReference: DatabaseReference

        init {
            // The !! throws NullPointerException if the root reference is still null when the
            // companion is first touched.
            val dbRef = AppController.getInstance().rootReference!!
            usersReference = dbRef.child("users")

        }
    }

     /**
      * Fires once with the current value and again on every change, until the returned
      * valueListener is detached.
      */
     fun listenToExpertLSNode(listenerId: Int): EventListenerModel {
         val eventListenerModel=EventListenerModel()
         eventListenerModel.listenerId=listenerId
         val eventListener =  usersReference.child(listenerId.toString()).child("ls")
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    if (dataSnapshot.exists()) {
                        AppController.getInstance().logger.writeLog("LS Observer","ls=" +dataSnapshot.key +":" +dataSnapshot.value)
                        var value = 0L
                        // The node holds either a bare number or a map with its own ls key; any
                        // other shape leaves value at 0, which reports Unavailable.
                        if(dataSnapshot.value is Long) {
                            AppController.getInstance().logger.writeLog("LS Observer","value in long")
                            value = dataSnapshot.value as Long
                        } else {
                            AppController.getInstance().logger.writeLog("LS Observer","value in Hashmap")
                            if(dataSnapshot.value is HashMap<*,*>) {
                                value =(dataSnapshot.value as HashMap<*,*>)["ls"] as Long

                            }
                        }
                        // Only 0, 1 and 2 are mapped, so for example 3 triggers no callback; a
                        // missing node also reports nothing here.
                        if (value==0L) {
                            observer.onUserOnlineChanged(PsyOnlineStatus.Unavailable.value)
                        } else if (value==1L) {
                            observer.onUserOnlineChanged(PsyOnlineStatus.Online.value)
                        } else if (value==2L) {
                            observer.onUserOnlineChanged(PsyOnlineStatus.Busy.value)
                        }
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                }

            })
         eventListenerModel.valueListener= eventListener
        return eventListenerModel
    }

    /** Reads users/<listenerId>/ls once and reports it to the observer (Unavailable when there is none). */
    fun listenToExpertLSNodeSingleTime(listenerId: Int) {
        usersReference.child(listenerId.toString()).child("ls")
            .addListenerForSingleValueEvent(ListenToExpertLSNodeSingleTimeListener(this, listenerId))
    }

}
