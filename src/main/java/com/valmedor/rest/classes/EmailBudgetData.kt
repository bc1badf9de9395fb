package com.valmedor.rest.classes

//for email budget response
suspend fun ApiCalls.getEmailBudgetData() = api.getEmailBudgetData().await()
