/*
 * Fetches category configuration for the stored cultureId through calls.api, suspends on await and
 * returns the wrapped result.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.CategoryConfig

internal class CategoryConfigLambda(
        private val calls: ApiCalls,
        private val cultureId: Int
    ) {
        suspend operator fun invoke(): ApiResponse<CategoryConfig> =
            calls.api.getCategoryConfig(cultureId).await()
    }
