/*
 * Serializable category record whose only publicly settable property is categoryId.
 */
package com.valmedor.model.response

import java.io.Serializable

class Category : Serializable {

    var categoryId: Int = 0
    /**
     * No code here assigns name or longDescription, so reading either before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String
    private set
    private lateinit var shortDescription: String

    lateinit var longDescription: String
    private set

    private var order: Int = 0
    private lateinit var psychicCount: String
    private lateinit var backgroundImage: String
    private lateinit var icon: String
}
