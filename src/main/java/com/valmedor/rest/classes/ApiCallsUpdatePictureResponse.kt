/*
 * Uploads one multipart body part as the profile picture and awaits the UserPictureModel.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.UserPictureModel
import okhttp3.MultipartBody

suspend fun ApiCalls.updatePictureResponse(body: MultipartBody.Part): UserPictureModel {
    return api.uploadProfilePicture(body).await()
}
