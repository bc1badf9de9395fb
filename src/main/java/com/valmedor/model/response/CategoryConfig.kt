/*
 * Gson-mapped pairing of a Config with the category list read from the categories key, with
 * value-based equality written out by hand.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

class CategoryConfig {

    @SerializedName("config")
    var config: Config

    @SerializedName("categories")
    var listCategoryViewModel: List<CategoryViewModel>

    constructor(config: Config, listCategoryViewModel: List<CategoryViewModel>) {
        this.config = config
        this.listCategoryViewModel = listCategoryViewModel
    }

    /**
     * Combines the two hashes as 31 times the config hash plus the list hash, so hashes 2 and 5
     * give 67, covering the same fields equals compares.
     */
    override fun hashCode(): Int {
        var result = config.hashCode()
        result = 31 * result + listCategoryViewModel.hashCode()
        return result
    }


    override fun toString(): String {
        return "CategoryConfig(config=$config, listCategoryViewModel=$listCategoryViewModel)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryConfig) return false

        if (config != other.config) return false
        if (listCategoryViewModel != other.listCategoryViewModel) return false

        return true
    }

}
