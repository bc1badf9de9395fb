/*
 * Caches the views of one dashboard psychic row, taken from its binding, so
 * DashboardPsychicAdapter can set texts, visibility, paint flags and click listeners on a recycled
 * row without looking the views up again on every bind.
 */
package com.valmedor.ui

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.valmedor.databinding.DashboardPsychicListItemBinding

class DashboardPsychicViewHolder(binding: DashboardPsychicListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val psyName: AppCompatTextView = binding.tvPsyName
    val psyImage: ShapeableImageView = binding.ivPsyImg
    val psyCategory: AppCompatTextView = binding.psyCategory
    val psyRate: AppCompatTextView = binding.psyRate
    val psyRateFree: AppCompatTextView = binding.psyRateFree
    val  freeLabel: AppCompatTextView = binding.tvFree

    val chatLabel: AppCompatTextView = binding.tvChat
    val messageLabel: AppCompatTextView = binding.tvMsg
    val offlineStatus: AppCompatTextView = binding.tvOfflineStatus
}
