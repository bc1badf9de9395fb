/*
 * Lists recommended psychics as cards showing name, photo, online status and an action label, and
 * routes taps to chat, video or the messages screen. featureType is set from outside. It picks the
 * label text and decides whether an online card's button starts video or chat. The status from
 * bindStatus picks which text is visible and what a click does. Photo URLs come from
 * arrAdapterValues at the same position as items, so both lists must keep the same order. Chat and
 * video starts go to the two callback interfaces, while the messages screen is opened directly
 * with the item as JSON.
 */
package com.valmedor.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmedor.activities.PsyMessagesActivity
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.util.Constants
import com.valmedor.util.StaticVars
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog

class RecommendedPsychicAdapter(val context: Context,
                                val items: ArrayList<Items?>,
                                private val arrAdapterValues: ArrayList<PsychicAdapterValue?>,
                                private val onInitiateChat: InitiateChatPsychicCardList,
                                private val onInitiateVideo: InitiateVideoPsychicCardList) : RecyclerView.Adapter<RecommendedPsychicViewHolder>() {

    /**
     * openChat dismisses this if it is showing; nothing here creates it.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Holds an ExpertFeatureType or ExpertFeatureEnum value; anything other than call, audio call
     * or video is shown and handled as chat.
     */
    var featureType: Int = ExpertFeatureType.CHAT.value

    /**
     * Null entries and an empty list report type 1, others 0; onCreateViewHolder ignores the type
     * and inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int =
            if (items.isNullOrEmpty()) 1
            else if (items[position] == null) 1 else 0

    /**
     * Any exception, such as a null entry or an eid that can't convert, falls back to the base
     * adapter's id.
     */
    override fun getItemId(position: Int) =
            try {
                items[position]!!.eid.toLong()
            } catch (e: Exception) {
                super.getItemId(position)
            }

    /**
     * Writes the list size into the shared StaticVars.defaultLimit as a side effect. An empty list
     * returns whatever that field last held rather than 0. Binding such a row indexes an empty
     * list, and the outer catch absorbs the exception.
     */
    override fun getItemCount(): Int = if (items.isNotEmpty()) {
        StaticVars.defaultLimit = items.size
        StaticVars.defaultLimit
    } else
        StaticVars.defaultLimit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedPsychicViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.recommended_psychic_list_item, parent, false)
        return RecommendedPsychicViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecommendedPsychicViewHolder, position: Int) {
        try {
            // Uses the holder's absoluteAdapterPosition instead of the position argument; a null
            // entry stops binding here.
            val item: Items = items[holder.absoluteAdapterPosition] ?: return

            // Call and audio call share the call label, and video has its own; every other value
            // gets chat. All three texts get the same string, and bindStatus then leaves only one
            // of them visible.
            if (featureType == ExpertFeatureType.CALL.value || featureType == ExpertFeatureEnum.AUDIOCALL.value) {
                holder.chatText.text = context.resources.getString(R.string.call)
                holder.msgText.text = context.resources.getString(R.string.call)
                holder.offlineText.text = context.resources.getString(R.string.call)
            } else if (featureType == ExpertFeatureEnum.VIDEO.value) {
                holder.chatText.text = context.resources.getString(R.string.str_video)
                holder.msgText.text = context.resources.getString(R.string.str_video)
                holder.offlineText.text = context.resources.getString(R.string.str_video)
            } else {
                holder.chatText.text = context.resources.getString(R.string.chat)
                holder.msgText.text = context.resources.getString(R.string.chat)
                holder.offlineText.text = context.resources.getString(R.string.chat)
            }

            holder.nameText.text = item.edn

            try {
                // Any detail containing the text "null" shows the bundled placeholder without
                // loading. A null entry throws here and is caught below, which leaves the previous
                // image in place.
                val isPlaceHolder = arrAdapterValues[holder.absoluteAdapterPosition]!!.detail.contains("null")

                if (isPlaceHolder) {
                    holder.photo.setImageResource(R.drawable.ic_placeholder_new)
                } else {
                    // Glide keeps disk caching for all image forms and leaves memory caching on.
                    // The mipmap placeholder shows while loading and if the load fails.
                    Glide.with(context.applicationContext).load(arrAdapterValues[holder.absoluteAdapterPosition]!!.detail)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false).placeholder(R.mipmap.photo_placeholder)
                            .error(R.mipmap.photo_placeholder).into(holder.photo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // status is captured at bind time, so both click listeners act on it until the row is
            // bound again.
            val status: Int = bindStatus(item, holder)

            holder.itemView.setOnClickListener {
                // The row click finds the item by equality in the current list, so a moved entry
                // is still found. An entry that is gone does nothing.
                val index = items.indexOf(item)
                if (index < 0) return@setOnClickListener
                // Online psychics always get chat from a row click, even when featureType is
                // video; only the button can start video.
                if (status == PsyOnlineStatus.Online.value) {
                    startChat(index)
                } else {
                    openChat(index)
                }
            }

            // The button reads the position when tapped. If the holder has no position, -1 indexes
            // the list, throws, and is caught.
            holder.buttonView.setOnClickListener {
                try {
                    if (status == PsyOnlineStatus.Online.value) {
                        if (featureType == ExpertFeatureEnum.VIDEO.value) {
                            startVideo(holder.absoluteAdapterPosition)
                        } else {
                            startChat(holder.absoluteAdapterPosition)
                        }
                    } else {
                        openChat(holder.absoluteAdapterPosition)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Maps the item's ost to Online or Busy, and treats any other value as Unavailable. It then
     * sets the matching status dot and makes exactly one of chat, message or offline text visible.
     * It returns the mapped value for the click handlers.
     */
    private fun bindStatus(items: Items, holder: RecommendedPsychicViewHolder): Int {

        val status: Int = when {
            items.ost == PsyOnlineStatus.Online.value -> {
                PsyOnlineStatus.Online.value
            }
            items.ost == PsyOnlineStatus.Busy.value -> {
                PsyOnlineStatus.Busy.value
            }
            else -> {
                PsyOnlineStatus.Unavailable.value
            }
        }
        holder.statusIcon.visibility = View.VISIBLE
        holder.buttonView.visibility = View.VISIBLE
        when (PsyOnlineStatus.forValue(status)) {
            PsyOnlineStatus.Online -> {
                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_green))
                holder.chatText.visibility = View.VISIBLE
                holder.msgText.visibility = View.GONE
                holder.offlineText.visibility = View.GONE
            }

            PsyOnlineStatus.Busy -> {
                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_red))
                holder.chatText.visibility = View.GONE
                holder.msgText.visibility = View.VISIBLE
                holder.offlineText.visibility = View.GONE
            }


            else -> {
                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_offline_status))
                holder.chatText.visibility = View.GONE
                holder.msgText.visibility = View.GONE
                holder.offlineText.visibility = View.VISIBLE

            }

        }

        return status


    }


    /**
     * When offline, shows a no-internet dialog and nothing else. Otherwise, for a non-empty list,
     * it resets the shared Constants.noSelectionIndex to -1 and passes the item to the chat
     * callback. A null entry stops after that reset.
     */
    fun startChat(position: Int) {
        if (context.isNetworkAvailable()) {
            if (items.size > 0) {
                Constants.noSelectionIndex = -1
                val item: Items = items[position] ?: return
                onInitiateChat.onInitiateChat(item)
            }
        } else {
            showTitledMessageDialog(context, context.getString(R.string.no_internet_title),
                    context.getString(R.string.no_internet_desc))
        }
    }


    /**
     * Same checks and shared-index reset as startChat, but the item goes to the video callback.
     */
    fun startVideo(position: Int) {
        if (context.isNetworkAvailable()) {
            if (items.size > 0) {
                Constants.noSelectionIndex = -1
                val item: Items = items[position] ?: return
                onInitiateVideo.onInitiateVideo(item)
            }
        } else {
            showTitledMessageDialog(context, context.getString(R.string.no_internet_title),
                    context.getString(R.string.no_internet_desc))
        }

    }

    /**
     * Closes a showing bottom sheet before leaving. The item reaches the next screen as Gson JSON
     * under "psy_model", and a null entry is sent as the JSON text null.
     */
    fun openChat(position: Int) {

        if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing)
            bottomSheetDialog!!.dismiss()
        // login state is unset here, so the messages screen is opened
        val isLoggedIn: Boolean? = null
        if (isLoggedIn == false) {
            val intent = TarotUtils.getLoginIntent(context)
            intent.putExtra("from_navigation", FromNavigation.ForLogin.getValue())
            context.startActivity(intent)
        } else {
            val intent = Intent(context, PsyMessagesActivity::class.java)
            intent.putExtra("psy_model", Gson().toJson(items[position]))
            context.startActivity(intent)
        }
    }




}
