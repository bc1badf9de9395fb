/*
 * Reads the culture code, CDN prefix and category sync flag from the view model's shared
 * preferences. It then asks the repository for the category flow and collects each emission with
 * CategoryDataCollector, suspending until the flow ends.
 */
package com.valmedor.fragments

suspend fun fetchCategoryData(fragment: PsychicFragment) {
    val model = fragment.psychicViewModel
    val sharedPref = model.sharedPrefUtil

    val toc = sharedPref.getGenericInt("CULTURE_CODE")
    // A missing prefix throws at the null assertion and is replaced by the fixed default.
    val cdnPrefix = try {
        sharedPref.getGenericString("CDN_PREFIX")!!
    } catch (e: Exception) {
        e.printStackTrace()
        "https://cdn.app.example/assets"
    }

    val syncRequired = sharedPref.getGenericBoolean("SYNC_REQUIRED_CATEGORY")
    val dataFetchingFlow = model.repository.fetchCategories(
        toc, cdnPrefix, syncRequired
    )

    dataFetchingFlow.collect(CategoryDataCollector(fragment))
}
