/*
 * An open holder that exposes its row binding, so subclasses and adapters can reach the row's
 * views.
 */
package com.valmedor.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.ItemsRecentSearchBinding

open class ViewHolderPsychicCardList(val binding: ItemsRecentSearchBinding) :
    RecyclerView.ViewHolder(binding.root)
