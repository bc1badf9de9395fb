package com.valmedor.rest.classes

/**
 * Invoking this calls calls.getAllCategories with no arguments and returns its result.
 */
internal class GetAllCategoriesContinuation(private val calls: ApiCalls) {
    suspend operator fun invoke() = calls.getAllCategories()
}
