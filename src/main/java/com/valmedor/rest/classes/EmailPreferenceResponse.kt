package com.valmedor.rest.classes

//to get email preference choice
suspend fun ApiCalls.getEmailPreferenceResponse() = api.getEmailPreference().await()
