/*
 * One-shot Firebase value listener that turns an expert's ls value into an online status for the
 * observer held by the given FirebaseUtil. It decodes the same number-or-map shapes as the lasting
 * listener in FirebaseUtil but, unlike it, reports Unavailable when the node does not exist.
 */
package com.valmedor.util

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.model.enums.PsyOnlineStatus
import java.util.HashMap

class ListenToExpertLSNodeSingleTimeListener(val util: FirebaseUtil, listenerId:Int): ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if (dataSnapshot.exists()) {
            AppController.getInstance().logger.writeLog("LS Observer","ls=" +dataSnapshot.key +":" +dataSnapshot.value)
            var value = 0L
            if(dataSnapshot.value is Long) {
                AppController.getInstance().logger.writeLog("LS Observer","value in long")
                value = dataSnapshot.value as Long
            } else {
                AppController.getInstance().logger.writeLog("LS Observer","value in Hashmap")
                if(dataSnapshot.value is HashMap<*,*>) {
                    value =(dataSnapshot.value as HashMap<*,*>)["ls"] as Long

                }
            }
            // Values other than 0, 1 or 2 produce no callback, so the observer hears nothing for
            // them.
            if (value==0L) {
                util.observer.onUserOnlineChanged(PsyOnlineStatus.Unavailable.value)
            } else if (value==1L) {
                util.observer.onUserOnlineChanged(PsyOnlineStatus.Online.value)
            } else if (value==2L) {
                util.observer.onUserOnlineChanged(PsyOnlineStatus.Busy.value)
            }
        }else{
            util.observer.onUserOnlineChanged(PsyOnlineStatus.Unavailable.value)
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
    }

}
