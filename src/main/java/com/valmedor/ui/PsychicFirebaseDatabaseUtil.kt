/*
 * Keeps a list of expert cards with an index from each card's eid to its position, and attaches
 * one online-status listener per registered card so a status change repaints that row in whichever
 * screen registered it. refreshCardList has to run before callbacks arrive, because each callback
 * finds its row through indexByExpertId and drops the repaint when no in-range index exists.
 * Registration wraps an observer in FirebaseUtil and stores the returned listener model, and
 * removeAllListeners later detaches each stored one from its users/<listenerId>/ls node and
 * empties the list. The caller's type picks the adapter to notify, and in some offer modes a
 * PsychicFragment callback may also insert an extra card at the top and rebuild the list.
 */
package com.valmedor.ui

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.garlanix.activity.GarlaNixActivity
import com.valmedor.fragments.Dashboard
import com.valmedor.fragments.FavouriteFragment
import com.valmedor.fragments.FreeServiceFragment
import com.valmedor.fragments.PsychicFragment
import com.valmedor.model.EventListenerModel
import com.valmedor.model.enums.OfferType
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.Items
import com.valmedor.util.Constants
import com.valmedor.util.FirebaseUtil
import com.valmedor.util.UserOnlineObserver
import com.valmedor.util.Utils

class PsychicFirebaseDatabaseUtil {

    /**
     * Maps eid to position in cardList and is rebuilt whole on each refresh, so with duplicate
     * eids the later position wins: eids [5, 7, 5] give 5 -> 2 and 7 -> 1.
     */
    private val indexByExpertId: HashMap<Int, Int> = HashMap()
    /**
     * Status callbacks check the looked-up index against this list's size, so it must match the
     * list the screens display.
     */
    val cardList: ArrayList<Items?> = ArrayList()
    /**
     * Holds the listener models returned by listenToExpertLSNode so removeAllListeners can detach
     * them; each registration appends one, with no check for an eid already registered.
     */
    private val listeners: ArrayList<EventListenerModel?> = ArrayList()

    /**
     * Replaces cardList with the given items and rebuilds the index in one pass over them.
     */
    fun refreshCardList(finalPsychicCardListAsync: ArrayList<Items?>) {
        // If clearing the index fails, the method returns before cardList is touched, so the old
        // list stays in place.
        try {
            indexByExpertId.clear()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            cardList.clear()
            cardList.addAll(finalPsychicCardListAsync)

            // A null element throws on the !!, which is caught and printed, leaving cardList fully
            // replaced but the index covering only the items before the null.
            for ((i, cardData) in cardList.withIndex()) {
                indexByExpertId[cardData!!.eid] = i
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes no caller, and every repaint branch needs a non-null caller, so listeners registered
     * this way only update model.ost and repaint nothing.
     */
    fun registerPsychicForListeners(model: Items, callerAdapter: Any?) {
        registerPsychicForListenersWithCallerClass(model, callerAdapter, null)
    }

    /**
     * Starts a listener on model.eid whose callback updates the model and repaints one row;
     * callerAdapter matters only for a PsychicFragment caller, where it picks the main or the
     * recommended adapter, and even then the adapter notified is read from the caller.
     */
    fun registerPsychicForListenersWithCallerClass(model: Items, callerAdapter: Any?, caller: Any?) {
        try {
            val eventListenerModel = FirebaseUtil(object : UserOnlineObserver {
                override fun onUserOnlineChanged(status: Int) {
                    // ost is written before the index check, so the model carries the new status
                    // even when its row is not found.
                    model.ost = status
                    val idx = indexByExpertId[model.eid]
                    // The index must fall within 0 until cardList.size; with 4 cards, an index of
                    // 4 left over from an earlier, longer list is skipped.
                    if (idx != null && idx < cardList.size && idx > -1) {
                        if (caller != null) {
                            if (caller is PsychicFragment) {
                                if (callerAdapter is PsychicCardListAdapterNew) {
                                    val adapter: PsychicCardListAdapterNew? = caller.cardListAdapter
                                    val i = idx
                                    adapter?.notifyItemChanged(i)
                                    // The free-card check below runs only when
                                    // Constants.previousOfferType equals one of these three
                                    // OfferType values; otherwise only the row is repainted.
                                    if (Constants.previousOfferType == OfferType.GarlaNixOffer.value || Constants.previousOfferType == OfferType.FreeChatORConsultationOffer.value || Constants.previousOfferType == OfferType.FreeChatANDConsultationOffer.value) {
                                        val finalPsychicCardListAsync: ArrayList<Items?> = caller.displayItems
                                        // Collects the displayed items whose ifree is 1; a null
                                        // item in displayItems throws on the !! and ends the
                                        // callback through the outer catch.
                                        val listOfOnline: MutableList<Items?> = ArrayList()
                                        for (data in finalPsychicCardListAsync) {
                                            if (data!!.ifree == 1) {
                                                listOfOnline.add(data)
                                            }
                                        }
                                        AppController.getInstance().logger.writeLog(
                                            caller.TAG,
                                            "Free Time check  psyFree 1 size: " + listOfOnline.size
                                        )
                                        // With no ifree == 1 item nothing more happens. With some,
                                        // any of them at ost 1 ends the callback, so the card is
                                        // inserted only when every such item has another status:
                                        // statuses [0, 1] return here, and [0, 0] go on to the
                                        // insertion check.
                                        if (listOfOnline.isNotEmpty()) {
                                            for (data in listOfOnline) {
                                                if (data != null && data.ost == 1) {
                                                    AppController.getInstance().logger.writeLog(
                                                        caller.TAG,
                                                        "Free Time check OST 1: "
                                                    )
                                                    return
                                                }
                                            }

                                            if (finalPsychicCardListAsync.isNotEmpty()) {
                                                AppController.getInstance().logger.writeLog(
                                                    caller.TAG,
                                                    "Free Time check  finalPsychicCardListAsync > 0 "
                                                )
                                                AppController.getInstance().logger.writeLog(
                                                    caller.TAG,
                                                    "Free Time check isFirstGarlaNix!!: " + caller.displayItems.firstOrNull()?.isFirstGarlaNix
                                                )
                                                // The check looks only at index 0 of displayItems,
                                                // so an inserted card is recognised only while it
                                                // stays first.
                                                val data =
                                                    finalPsychicCardListAsync[0]
                                                // The inserted card sets isFirstGarlaNix to
                                                // true and lands at index 0. Later callbacks then
                                                // find it there and do not insert again.
                                                if (data != null && !data.isFirstGarlaNix) {
                                                    // Put a sample free-consultation expert at the top of the list
                                                    finalPsychicCardListAsync.add(
                                                        0, Gson().fromJson(
                                                            "{\n" +
                                                                    "                    \"eid\": 11111111,\n" +
                                                                    "                    \"edn\": \"Alex Test\",\n" +
                                                                    "                    \"ep\": \"3bb0880a-37a5-4b8d-b6f4-2c6afe0f0b46.jfif\",\n" +
                                                                    "                    \"lng\": 6,\n" +
                                                                    "                    \"slng\": null,\n" +
                                                                    "                    \"exp\": 2,\n" +
                                                                    "                    \"rnk\": 1,\n" +
                                                                    "                    \"chchr\": 0.539,\n" +
                                                                    "                    \"ctid\": 6,\n" +
                                                                    "                    \"rt\": 4,\n" +
                                                                    "                    \"iact\": true,\n" +
                                                                    "                    \"rcnt\": 2,\n" +
                                                                    "                    \"ost\": 1,\n" +
                                                                    "                    \"ifv\": false,\n" +
                                                                    "                    \"ibc\": false,\n" +
                                                                    "                    \"dcht\": false,\n" +
                                                                    "                    \"slg\": \"alex-test\",\n" +
                                                                    "                    \"pcst\": 0,\n" +
                                                                    "                    \"rfcd\": \"ALX3T51J\",\n" +
                                                                    "                    \"clchr\": 0.545,\n" +
                                                                    "                    \"fm\": 5,\n" +
                                                                    "                    \"ice\": 1,\n" +
                                                                    "                    \"iche\": null,\n" +
                                                                    "                    \"ite\": 0,\n" +
                                                                    "                    \"mt\": false,\n" +
                                                                    "                    \"clfm\": 5,\n" +
                                                                    "                    \"fme\": 1,\n" +
                                                                    "                    \"gno\": 0,\n" +
                                                                    "                    \"ifree\": 0,\n" +
                                                                    "                    \"isblk\": false,\n" +
                                                                    "                    \"podr\": 1,\n" +
                                                                    "                    \"brt\": 300.0,\n" +
                                                                    "                    \"dnt\": 2.000,\n" +
                                                                    "                    \"crt\": 294.0,\n" +
                                                                    "                    \"inh\": true,\n" +
                                                                    "                    \"badge\": 16,\n" +
                                                                    "                    \"comtype\": 0,\n" +
                                                                    "                    \"ischovr\": false,\n" +
                                                                    "                    \"badgid\": 16,\n" +
                                                                    "                    \"hasdeal\": true,\n" +
                                                                    "                    \"isfac\": true,\n" +
                                                                    "                    \"ovfac\": 0.5,\n" +
                                                                    "                    \"isFirstGarlaNix\": true\n" +
                                                                    "                }",
                                                            object :
                                                                TypeToken<Items?>() {}.getType()
                                                        ) as Items
                                                    )

                                                    // The list is then repopulated from a cached
                                                    // response picked by categoryId: the premium experts
                                                    // when it equals Constants.noExpertId, all experts
                                                    // otherwise. A null cache returns here, skipping the
                                                    // full redraw.
                                                    val catIDs: Int = caller.categoryId
                                                    if (catIDs == Constants.noExpertId) {
                                                        val pList: GetPsychicCardListAsyncResponse =
                                                            BaseActivity.premiumExpertsResponse ?: return
                                                        caller.populateCardList(pList)
                                                    } else {
                                                        val pList: GetPsychicCardListAsyncResponse =
                                                            BaseActivity.allExpertsResponse ?: return
                                                        caller.populateCardList(pList)
                                                    }
                                                    // Every position after the insert has shifted by
                                                    // one, so a full refresh is used here instead of a
                                                    // single-row notify.
                                                    caller.cardListAdapter?.notifyDataSetChanged()
                                                    return
                                                }
                                            }
                                        }
                                    }
                                } else if (callerAdapter is RecommendedPsychicAdapter) {
                                    // For the recommended list the row at idx is repainted, with
                                    // no free-card handling.
                                    val adapter: RecommendedPsychicAdapter? = caller.recommendedAdapter
                                    val i = idx
                                    adapter?.notifyItemChanged(i)
                                }
                            } else if (caller is Dashboard) {
                                // idx is a position in this class's cardList, so the row repainted
                                // is the one at that position in the caller's own adapter; the
                                // same holds for the branches below.
                                val adapter: RecyclerView.Adapter<*>? = caller.psychicAdapter
                                val i = idx
                                adapter?.notifyItemChanged(i)
                            } else if (caller is FreeServiceFragment) {
                                val adapter: RecyclerView.Adapter<*>? = caller.psySimilarAstrologersAdapter
                                val i = idx
                                adapter?.notifyItemChanged(i)
                            } else if (caller is GarlaNixActivity) {
                                val adapter = caller.recommendedAdapter
                                val i = idx
                                adapter?.notifyItemChanged(i)
                            } else if (caller is FavouriteFragment) {
                                val adapter: PsychicCardListAdapterNew? = caller.adapter
                                val i = idx
                                adapter?.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }).listenToExpertLSNode(model.eid)

            // The model is stored only when listenToExpertLSNode returns without throwing; on
            // failure the exception is printed and nothing is kept to remove later.
            listeners.add(eventListenerModel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works only while Utils.isExpertListListenerEnabled() is true; otherwise the list is left
     * untouched, and a later call can still detach those listeners.
     */
    fun removeAllListeners() {
        try {
            if (Utils.isExpertListListenerEnabled()) {
                // A null rootReference throws on the !!, which the outer catch prints, and then
                // the listener list is not cleared.
                val ref: DatabaseReference = AppController.getInstance().rootReference!!.child("users")
                try {
                    // Each removal targets users/<listenerId>/ls with the stored valueListener; an
                    // exception, such as a null element, ends the loop early and is swallowed
                    // without printing.
                    for (eventListenerModel in listeners) {
                        ref.child(eventListenerModel!!.listenerId.toString()).child("ls")
                            .removeEventListener(eventListenerModel.valueListener)
                    }
                } catch (e: Exception) {
                    e.message
                }
                // Runs even when the loop stopped early, so after this call no listener models are
                // tracked.
                listeners.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
