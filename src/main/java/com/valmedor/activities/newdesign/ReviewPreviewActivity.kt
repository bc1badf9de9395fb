/*
 * Shows a read-only preview of a review by parsing a ReviewPreviewModel from the
 * "review_preview_model" JSON extra. It fills the title, rating bar and review text from that
 * model. The model's reviewJson string is decoded into ReviewJsonModel rows, which a RecyclerView
 * with a custom divider lists.
 */
package com.valmedor.activities.newdesign

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmedor.util.SharedSteps
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmedor.activities.BaseActivity
import com.valmedor.databinding.ActivityReviewPreviewBinding
import com.valmedor.model.ReviewJsonModel
import com.valmedor.model.ReviewPreviewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.RatingPreviewAdapter

class ReviewPreviewActivity : BaseActivity() {

    private lateinit var binding:ActivityReviewPreviewBinding
    fun getBinding() = binding

    lateinit var reviewPreviewModel: ReviewPreviewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_preview)
        isBackShow(true)
        mContext = this

        // The cast throws if the extra does not decode to a ReviewPreviewModel, so a caller has to
        // supply this extra.
        reviewPreviewModel = SharedSteps.fromJson(
            ReviewPreviewModel::class.java,
            intent.getStringExtra("review_preview_model")
        ) as ReviewPreviewModel

        hasMenuHome = false
        menuImg.visibility = View.GONE

        title = """${resources.getString(R.string.rate)} ${reviewPreviewModel.psychicName}"""
        // A null rating shows as zero stars.
        binding.ratingBar.rating = reviewPreviewModel.rating?.toFloat() ?: 0f
        binding.tvReview.text = reviewPreviewModel.review

        val previewLayoutManager = LinearLayoutManager(mContext)
        binding.ratingPreview.layoutManager = previewLayoutManager
        // The TypeToken keeps the ArrayList element type at runtime, so Gson builds
        // ReviewJsonModel objects rather than generic maps.
        val type = object : TypeToken<ArrayList<ReviewJsonModel>>() {}.type
        val gson = Gson()
        val jsonTutList =
            gson.fromJson<ArrayList<ReviewJsonModel?>>(reviewPreviewModel.reviewJson, type)

        // The adapter is set only when psychicName is non-null; otherwise the list stays empty.
        binding.ratingPreview.adapter = reviewPreviewModel.psychicName?.let {
            RatingPreviewAdapter(this@ReviewPreviewActivity, jsonTutList,
                it
            )
        }

        val decoration =
            DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)

        // If the drawable does not resolve, the divider keeps its default look.
        ContextCompat.getDrawable(mContext, R.drawable.divider_rating_list)
            ?.let { decoration.setDrawable(it) }
        binding.ratingPreview.addItemDecoration(decoration)
    }
}
