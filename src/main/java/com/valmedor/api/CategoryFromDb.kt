/*
 * Reads the stored category config for a key from the local database and returns null when there
 * is none.
 */
package com.valmedor.api

import com.valmedor.model.response.CategoryConfig

internal suspend fun NetworkRepository.getCategoryFromDb(
    categoryKey: String?,
): CategoryConfig? = appDatabase.categoryDaoKt().getCategoryListAsCategoryViewModel(categoryKey)
