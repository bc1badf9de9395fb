/*
 * Holds a user's public profile privately; Serializable so QuestionViewModel can serialize it.
 */
package com.valmedor.model.response

import java.io.Serializable

class QuestionsUserPublicProfileViewModel(

    private var displayName: String,
    private var onlineStatus: Boolean,
    private var picture: String,
    private var userId: Int

) :Serializable  {

}
