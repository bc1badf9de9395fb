/*
 * Shows a list of past sessions with experts as RecyclerView rows. Each row takes its name, image
 * and session type from a LastSessionDataModel, and its category and date text from the entry at
 * the same index in a second list. The operation type picks the labels of the two action texts.
 * The row itself and both action texts report the session model back to the Dashboard fragment.
 */
package com.valmedor.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.valmedor.databinding.ItemMyLastSessionsBinding
import com.valmedor.fragments.Dashboard
import com.valmedor.model.MyLastSessionAdapterValues
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.LastSessionDataModel
import com.valmedor.tarot.card.reading.numerology.R

/**
 * The two lists are indexed together, so arrMyLastSessionAdapterValues must be at least as long as
 * myLastSessionsList.
 */
class MyLastSessionsAdapter(
    val context: FragmentActivity,
    private val myLastSessionsList:  ArrayList<LastSessionDataModel>,
    private val arrMyLastSessionAdapterValues:  ArrayList<MyLastSessionAdapterValues?>,
    val listener: Dashboard
) : RecyclerView.Adapter<MyLastSessionsAdapter.ViewHolderMyLastSessions>() {

    /**
     * Only the session list sets the row count; the values list is never checked for length.
     */
    override fun getItemCount(): Int {
        return myLastSessionsList.size
    }

    override fun onBindViewHolder(holder: ViewHolderMyLastSessions, position: Int) {
        val sessionModel = myLastSessionsList[position]
        holder.psychicName.text = sessionModel.expertName
        // A null entry in the values list leaves both the category and the date text null.
        holder.category.text = arrMyLastSessionAdapterValues[position]?.sessionText
        holder.dateTime.text = arrMyLastSessionAdapterValues[position]?.sessionDetail
        // Any exception while starting the image load is only printed, and the row keeps whatever
        // image it had.
        try {
            // The extension check is case-sensitive, so a path ending ".PNG" or ".webp" gets the
            // placeholder instead of being loaded.
            if (sessionModel.expertImage != null && (sessionModel.expertImage?.endsWith(".png") == true || sessionModel.expertImage?.endsWith(".jpg") == true || sessionModel.expertImage?.endsWith(".jpeg") == true)) {
                // The same drawable serves as placeholder and error image, so a failed load looks
                // the same as one still in progress.
                Glide.with(context.applicationContext)
                    .load(sessionModel.expertImage)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.ic_placeholder_new)
                    .error(R.drawable.ic_placeholder_new)
                    .into(holder.psychicImage)
            } else {
                holder.psychicImage.setImageResource(R.drawable.ic_placeholder_new)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // opType is compared with each enum value in turn. Any other value, including null, gets
        // the generic call labels.
        if (sessionModel.opType == OperationType.CHAT.value) {
            holder.viewChat.text = context.resources.getString(R.string.view_chat)
            holder.chatAgain.text = context.resources.getString(R.string.chat_again)
        } else if (sessionModel.opType == OperationType.AUDIOCALL.value) {
            holder.viewChat.text = context.resources.getString(R.string.view_audio)
            holder.chatAgain.text = context.resources.getString(R.string.audio_again)

        } else if (sessionModel.opType == OperationType.VIDEOCALL.value) {
            holder.viewChat.text = context.resources.getString(R.string.view_video)
            holder.chatAgain.text = context.resources.getString(R.string.video_again)

        } else {
            holder.viewChat.text = context.resources.getString(R.string.view_call)
            holder.chatAgain.text = context.resources.getString(R.string.call_again)

        }
        // Each listener captures this row's model, so the handlers receive the session itself
        // rather than a position.
        holder.viewChat.setOnClickListener { listener.onViewSessionClick(sessionModel) }
        holder.chatAgain.setOnClickListener { listener.onSessionAgainClick(sessionModel) }
        holder.itemView.setOnClickListener { listener.onSessionItemClick(sessionModel) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderMyLastSessions {
        return ViewHolderMyLastSessions(
            ItemMyLastSessionsBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }


    /**
     * Keeps references to the name, image and text views of one row for reuse across binds.
     */
    class ViewHolderMyLastSessions(binding:  ItemMyLastSessionsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val psychicName: AppCompatTextView = binding.tvPsychicName
        val psychicImage: ShapeableImageView = binding.imgPsychic
        val category: AppCompatTextView = binding.tvCategory
        val dateTime: AppCompatTextView = binding.tvDateTime
        val viewChat: AppCompatTextView = binding.tvViewChat
        val chatAgain: AppCompatTextView = binding.tvChatAgain
    }
}
