package com.valmedor.data.local.roomdb.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.valmedor.data.local.roomdb.entity.CategoryEntity
import com.valmedor.model.response.CategoryConfig
import com.valmedor.model.response.CategoryViewModel
import com.valmedor.model.response.Config

/**
 * Room DAO for category data and the config row that supplies the image path.
 */
@Dao
interface CategoryDaoKt {
    /**
     * Config is read as a single row whose _id is 1. Any other rows are ignored.
     */
    @Query("SELECT * FROM Config WHERE _id = 1")
    suspend fun getConfig(): Config?

    @Query("SELECT * FROM CategoryEntity ORDER BY order_category ASC")
    suspend fun getCategoryList(): List<CategoryEntity>

    @Transaction
    suspend fun getCategoryListAsCategoryViewModel(cdnUrl: String?

    ): CategoryConfig? {

        // A null, empty or whitespace-only cdnUrl falls back to the built-in base URL.
        val baseUrl = if (!cdnUrl.isNullOrBlank()) {
            cdnUrl
        } else {
            "https://cdn.example/media"
        }

        val config = getConfig() // returns Config? (nullable)
        val categoryList = getCategoryList() // returns List<CategoryEntity> (non-null list)

        // The image URL is built by plain concatenation. For example, base "B", cpx "/p/"
        // and icon "x.png" give "B/p/x.png". No separators are added.
        val categoryViewModelList = categoryList.map { category ->
            CategoryViewModel(
                false,
                category.categoryId,
                category.name,
                category.order,
                baseUrl + config?.cpx.orEmpty() + category.icon,
                category.icon,
                category.bannerTxt,
                category.filterCategoryId
            )
        }

        // If the config row is missing, return null
        if (config == null) {
            // Null is returned whenever there is no config row.
            return null
        }

        return CategoryConfig(config!!, categoryViewModelList)
    }


}
