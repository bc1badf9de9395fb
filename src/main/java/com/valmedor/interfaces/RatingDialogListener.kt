/*
 * Callback that receives the ReviewEditorViewModel with the submitted rating.
 */
package com.valmedor.interfaces

import com.valmedor.model.request.ReviewEditorViewModel

interface RatingDialogListener {
    fun onRatingSubmitted(reviewEditorViewModel: ReviewEditorViewModel)
}
