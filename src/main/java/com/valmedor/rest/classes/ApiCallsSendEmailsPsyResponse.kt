/*
 * Sends an email through the API's sendEmail and awaits the result wrapped as
 * ApiResponse<EmailViewModel>.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.EmailEditorViewModel
import com.valmedor.model.response.EmailViewModel

suspend fun ApiCalls.sendEmailsPsyResponse(emailEditorViewModel: EmailEditorViewModel):ApiResponse<EmailViewModel> =
    getApi().sendEmail(emailEditorViewModel).await()
