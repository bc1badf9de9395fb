/*
 * Watches one node of the live puja database for child entries and forwards each added child to
 * the hosting activity. The activity must implement PujaFirebaseInterface, because the constructor
 * casts it. One listener is held at a time: add attaches it under the given expert id's "csl"
 * node, and remove detaches it from that same path and clears it.
 */
package com.valmedor.puja

import androidx.fragment.app.FragmentActivity
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.valmedor.AppController
import com.valmedor.model.response.PujaSankalpFirebaseModel

class PujaFirebaseListeners(context : FragmentActivity) {

    private val tag = this::class.java.simpleName
    /**
     * Throws ClassCastException at construction if the activity does not implement the interface.
     */
    private val callback = context as  PujaFirebaseInterface

    private var listener: ChildEventListener? = null
    private val listNodeName = "csl"

    fun addChildEventListenerToPujaList(expertId: Int) {
        // A second add is ignored even for a different expert id, until remove clears the
        // listener.
        if (listener != null) {
            AppController.getInstance().logger.writeLog(
                tag,
                "LST listener pujaListChildEventListener : $expertId"
            )
            return
        }

        listener = object : ChildEventListener {

            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
                AppController.getInstance().logger.writeLog(
                    tag,
                    "LST -> onChildAdded:" + dataSnapshot.key + "value:" + dataSnapshot.value
                )
                // Firebase also calls this once for each child already present when the listener
                // attaches; a null key skips it.
                val id = dataSnapshot.key?:return
                // The id passed on is the child key, not the expertId argument, and toInt throws
                // NumberFormatException if the key is not numeric.
                callback?.pujaListItemChanged(id.toInt(), dataSnapshot.getValue<PujaSankalpFirebaseModel>(
                    PujaSankalpFirebaseModel::class.java
                ))

            }

            override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {
            }

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {
                AppController.getInstance().logger.writeLog(
                    tag,
                    "LST -> onChildRemoved:" + dataSnapshot.key + "value:" + dataSnapshot.value
                )
            }

            override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {
            }

            override fun onCancelled(error: DatabaseError) {
                AppController.getInstance().logger.writeLog(
                    tag,
                    "LST -> onCancelled:" + error.message
                )
            }
        }
        AppController.getInstance().livePujaReference.child(""+expertId).child(listNodeName).addChildEventListener(listener!!)
        AppController.getInstance().logger.writeLog(
            tag,
            "pujaListChildEventListener add to expert id: $expertId"
        )
    }

    fun removePujaListListener(expertId:Int) {
        if (listener != null) {
            // The expertId must match the one used in the add call, or the listener stays attached
            // to the old path while the field is cleared.
            AppController.getInstance().livePujaReference.child(""+expertId).child(listNodeName).removeEventListener(listener!!)
            AppController.getInstance().logger.writeLog(
                tag,
                "pujaListChildEventListener remove from expert id: $expertId"
            )
            listener = null
        }
    }
}
