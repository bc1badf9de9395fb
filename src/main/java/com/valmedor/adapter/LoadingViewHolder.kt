/*
 * Plain holder that wraps a given view and adds nothing.
 */
package com.valmedor.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
