/*
 * Handles a rating tap for three session histories, chosen by mode: 0 for the GarlaNix adapter, 1
 * for LiveHistoryAdapterNew, and any other value for the EvreNor adapter. Modes 0 and the EvreNor
 * branch dismiss the dialog, store the chosen stars in the fragment's list and refresh that row.
 * They then post a review through the fragment's ApiViewModel and observe the result. Mode 1 opens
 * a preview of an existing review or a new rating dialog. The fields are typed as Any and cast
 * back per branch, so the constructor used must match the mode.
 */
package app.consultation.click

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.valmedor.activities.newdesign.ReviewPreviewActivity
import com.valmedor.model.enums.StreamType
import com.valmedor.communication.dialog.CustomRatingDialog
import com.valmedor.databinding.PriveRaRatingDialogBinding
import com.valmedor.garlanix.adapter.SessionAdapter
import com.valmedor.garlanix.fragment.GarlaNixHistoryFrag
import com.valmedor.garlanix.model.SessionItems
import com.valmedor.model.ReviewPreviewModel
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.ReviewEditorViewModel
import com.valmedor.model.response.LiveSessionItems
import com.valmedor.evreNor.fragment.EvreNorHistoryFrag
import com.valmedor.evreNor.model.EvreNorSessionItems
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.LiveHistoryAdapterNew
import com.valmedor.ui.LiveHistoryRatingListener
import com.valmedor.util.Constants
import kotlin.jvm.internal.Ref

class RatingSubmitClickListener : View.OnClickListener {
    private val mode: Int
    /**
     * Holds the adapter in the first constructor and the row's view holder in the second.
     */
    private val owner: Any
    private val sessionId: String
    private val position: Int
    /**
     * Holds the AlertDialog in the first constructor and the LiveHistoryAdapterNew in the second.
     */
    private val target: Any
    /**
     * Holds the rating dialog binding in the first constructor and the ObjectRef whose element
     * goes into the rating identifier in the second.
     */
    private val ref: Any

    /**
     * The caller's mode must not be 1, because branch 1 casts target to LiveHistoryAdapterNew
     * while this constructor stores a dialog there.
     */
    constructor(dialog: AlertDialog, adapter: RecyclerView.Adapter<*>, binding: PriveRaRatingDialogBinding, sessionId: String, position: Int, mode: Int) {
        this.mode = mode
        this.target = dialog
        this.owner = adapter
        this.ref = binding
        this.sessionId = sessionId
        this.position = position
    }

    /**
     * Always sets mode 1; the position argument is stored but that branch reads the holder's
     * position instead.
     */
    constructor(adapter: LiveHistoryAdapterNew, holder: LiveHistoryAdapterNew.ViewHolder, sessionId: String, pathRef: Ref.ObjectRef<*>, position: Int) {
        this.mode = 1
        this.target = adapter
        this.owner = holder
        this.ref = pathRef
        this.sessionId = sessionId
        this.position = position
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                (target as AlertDialog).dismiss()
                // The bar's float is truncated, so 3.5 stars becomes 3 and is written back as 3.0
                // below.
                val rating = (ref as PriveRaRatingDialogBinding).rating.rating.toInt()
                // The adapter's ratingChangeListener is the history fragment, which owns the
                // session list, adapter, activity and observer used below.
                val fragment: GarlaNixHistoryFrag = (owner as SessionAdapter).ratingChangeListener
                val sessionId = sessionId
                val position = position
                fragment.sessions[position].rating = rating.toFloat()
                fragment.adapter.notifyItemChanged(position)
                // The review carries no text, the integer rating, a 0 third argument and the
                // FreeQuestion operation type.
                val reviewEditorViewModel = ReviewEditorViewModel("", rating, 0, OperationType.FreeQuestion.value)
                fragment.savedPosition = reviewEditorViewModel.rating
                val apiViewModel = ViewModelProvider(fragment).get(ApiViewModel::class.java)
                apiViewModel.activity = fragment.activityInstance
                apiViewModel.userId = fragment.activityInstance.userInfo!!.user.userId
                // The wait dialog shows when Constants.isNotificationShown is set or the rating is
                // under 4; e.g. 5 stars with the flag off posts without it.
                if (Constants.isNotificationShown) {
                    fragment.activityInstance.dialog.setMessage(fragment.getString(R.string.please_wait))
                    fragment.activityInstance.dialog.show()
                } else if (fragment.savedPosition < 4) {
                    fragment.activityInstance.dialog.setMessage(fragment.getString(R.string.please_wait))
                    fragment.activityInstance.dialog.show()
                }
                apiViewModel.postReview(sessionId, reviewEditorViewModel)
                apiViewModel.postReviewResult.observe(fragment, fragment.secondaryObserver)
            }
            1 -> {
                val adapter = target as LiveHistoryAdapterNew
                val items = adapter.liveHistoryItems
                // The holder's current absolute position is used instead of the constructor's
                // position, so the lookup follows the row if items shifted after binding.
                var sg = (owner as LiveHistoryAdapterNew.ViewHolder).absoluteAdapterPosition
                // A null rating counts as 0, which sends the tap to the rating-dialog branch.
                var ratingg = items[sg].rating ?: 0
                if (ratingg > 0) {
                    // A rated item opens the preview only when its rvjson is non-empty; otherwise
                    // the tap does nothing.
                    if (!TextUtils.isEmpty(items[owner.absoluteAdapterPosition]!!.rvjson)) {
                        val fetchedRating: LiveSessionItems = items[owner.getAbsoluteAdapterPosition()]!!
                        // The model travels to ReviewPreviewActivity as a Gson JSON string under
                        // the "review_preview_model" extra.
                        val review = ReviewPreviewModel(fetchedRating.nme, fetchedRating.rating?.toFloat(), "", fetchedRating.rvjson)
                        adapter.context.startActivity(
                            Intent(adapter.context, ReviewPreviewActivity::class.java).putExtra(
                                "review_preview_model",
                                Gson().toJson(review)
                            )
                        )
                    }
                } else {
                    // The identifier concatenates sessionId, the ref's element and the upic of the
                    // item at the holder's current position.
                    val identifier = sessionId + (ref as Ref.ObjectRef<*>).element + items[owner.getAbsoluteAdapterPosition()]!!.upic
                    val comModel: LiveSessionItems = items[owner.getAbsoluteAdapterPosition()]!!
                    // A null name is shown as empty; LiveHistoryRatingListener receives the
                    // adapter and holder so the result can be applied to this row.
                    CustomRatingDialog(adapter.context, comModel.nme ?: "", identifier, StreamType.Video.value, LiveHistoryRatingListener(adapter, owner)).show()
                }
            }
            else -> {
                (target as AlertDialog).dismiss()
                val rating = (ref as PriveRaRatingDialogBinding).rating.rating.toInt()
                // Mirrors mode 0 for the EvreNor history, but uses sessionList, a nullable
                // sessionAdapter, requestCount, the PriveRa operation type and reviewObserver.
                val fragment: EvreNorHistoryFrag = (owner as com.valmedor.evreNor.adapter.SessionAdapter).onClickRatingChangeListener
                val sessionId = sessionId
                val position = position
                fragment.sessionList[position].rating = rating.toFloat()
                // If sessionAdapter is null, the row is not redrawn, but the rating is still
                // stored and posted.
                fragment.sessionAdapter?.notifyItemChanged(position)
                val reviewEditorViewModel = ReviewEditorViewModel("", rating, 0, OperationType.PriveRa.value)
                // requestCount receives the rating and decides the wait dialog below exactly as
                // savedPosition does in mode 0.
                fragment.requestCount = reviewEditorViewModel.rating
                val apiViewModel = ViewModelProvider(fragment).get(ApiViewModel::class.java)
                apiViewModel.activity = fragment.activityInstance
                apiViewModel.userId = fragment.activityInstance.userInfo!!.user.userId
                if (Constants.isNotificationShown) {
                    fragment.activityInstance.dialog.setMessage(fragment.getString(R.string.please_wait))
                    fragment.activityInstance.dialog.show()
                } else if (fragment.requestCount < 4) {
                    fragment.activityInstance.dialog.setMessage(fragment.getString(R.string.please_wait))
                    fragment.activityInstance.dialog.show()
                }
                apiViewModel.postReview(sessionId, reviewEditorViewModel)
                apiViewModel.postReviewResult.observe(fragment, fragment.reviewObserver)
            }
        }
    }
}
