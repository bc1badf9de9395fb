/*
 * Holds one row's views, taken once from the generated view binding so the adapter can read and
 * change them on every bind without looking them up again.
 */
package com.valmedor.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.SimiliarAstrologersItemBinding

open class PsySimilarAstrologersViewHolder(view: SimiliarAstrologersItemBinding) :
    RecyclerView.ViewHolder(view.root) {
        val name = view.name
        val psyImg=view.psyImg
        val enableChat = view.enableChat
        val enableCall = view.enableCall
        val disableChat = view.disableChat
        val disableCall = view.disableCall
        val offlineStatus = view.offlineStatus
        val statusBadge = view.statusBadge
        /**
         * The same view as itemView, the binding's root.
         */
        val cvMainExpertView=view.root
        val llPrice=view.llPrice
        val charges=view.charges
        val free=view.free
}
