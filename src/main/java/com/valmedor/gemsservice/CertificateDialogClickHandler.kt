/*
 * Shows a metal-type picker dialog when a view is clicked. The type value chooses the host: 0
 * casts target to GemsDetailBottomSheetFrag, and any other value casts it to
 * ProductDetailsActivity. Both branches do the same steps. If the host's view model has at least
 * one metal, they build a cancellable AlertDialog with a transparent window background and fill
 * its RecyclerView with a MetalTypeAdapter that reports picks to the host's onMetalSelected. They
 * store the dialog and the adapter on the host before showing the dialog.
 */
package com.valmedor.gemsservice

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.gemsservice.adapter.MetalTypeAdapter
import com.valmedor.tarot.card.reading.numerology.R

/**
 * The host's class is only checked at click time, so a type that does not match the target throws
 * ClassCastException inside invoke.
 */
class CertificateDialogClickHandler(private val target: Any, private val type: Int
) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        when(type) {
            0 -> {
                // Returns without building a dialog when metalType is null, its metals list is
                // null, or the list is empty.
                val model =
                    (this.target as GemsDetailBottomSheetFrag).viewModel.metalType?.metals?.takeIf { it.isNotEmpty() }
                        ?: return
                val builder = AlertDialog.Builder(target.requireContext())
                val view = LayoutInflater.from(target.requireContext())
                    .inflate(R.layout.certificate_dialog_layout, null)
                builder.setView(view)
                // Replaces whatever dialog the fragment held before, so the host keeps a reference
                // only to the newest dialog.
                target.metalDialog = builder.create()
                target.metalDialog?.apply {
                    setCancelable(true)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                val rvAttributeValues = view.findViewById<RecyclerView?>(R.id.rv_certificates)
                if (rvAttributeValues != null) {
                    val context = target.requireContext()
                    val value = target.viewModel.metalType?.metals ?: arrayListOf()
                    // The adapter gets a new ArrayList copied from the metals list, so changes to
                    // the adapter's list do not change the view model's list.
                    target.metalTypeAdapter = MetalTypeAdapter(
                        context, ArrayList<com.valmedor.model.response.CdnGemsMetalTypeModel.Metal?>(value),
                        target::onMetalSelected
                    )
                    val linearLayoutManager = LinearLayoutManager(target.requireContext())
                    val dividerItemDecoration = DividerItemDecoration(
                        rvAttributeValues.context,
                        linearLayoutManager.orientation
                    )
                    // The divider drawable is replaced only when item_divider resolves; otherwise
                    // the decoration keeps its default divider.
                    ContextCompat.getDrawable(target.requireContext(), R.drawable.item_divider)?.apply {
                        dividerItemDecoration.setDrawable(this)
                    }
                    rvAttributeValues.addItemDecoration(dividerItemDecoration)
                    rvAttributeValues.layoutManager = linearLayoutManager
                    rvAttributeValues.adapter = target.metalTypeAdapter
                }

                // The dialog is still shown when the layout has no rv_certificates view, but it is
                // then empty.
                target.metalDialog?.show()

            }
            else -> {
                // Same flow as the fragment branch, except that the activity itself, or its
                // mContext, is the Context.
                val model =
                    (target as ProductDetailsActivity).productDetailViewModel.metalType?.metals?.takeIf { it.isNotEmpty() }
                        ?: return
                val builder = AlertDialog.Builder(target.mContext)
                val view = LayoutInflater.from(target.mContext).inflate(R.layout.certificate_dialog_layout, null)
                builder.setView(view)
                // create and apply are chained, so the stored dialog already has its settings when
                // it is assigned.
                target.metalDialog = builder.create()?.apply {
                    setCancelable(true)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }

                val rvAttributeValues = view.findViewById<RecyclerView>(R.id.rv_certificates)
                if (rvAttributeValues != null) {
                    val data = target.productDetailViewModel.metalType?.metals ?: arrayListOf()
                    target.metalTypeAdapter = MetalTypeAdapter(target, ArrayList<com.valmedor.model.response.CdnGemsMetalTypeModel.Metal?>(data), target::onMetalSelected)
                    val linearLayoutManager = LinearLayoutManager(target)
                    val dividerItemDecoration = DividerItemDecoration(rvAttributeValues.context, linearLayoutManager.orientation)
                    ContextCompat.getDrawable(target, R.drawable.item_divider)?.apply {
                        dividerItemDecoration.setDrawable(this)
                    }
                    rvAttributeValues.addItemDecoration(dividerItemDecoration)

                    rvAttributeValues.layoutManager = linearLayoutManager
                    rvAttributeValues.adapter = target.metalTypeAdapter
                }

                target.metalDialog?.show()

            }
        }
    }
}
