/*
 * Constants naming database tasks; they carry no properties, only their name and ordinal.
 */
package com.valmedor.api

enum class DbType {
    CUSTOMER_PROFILES_FOR_SESSIONS,
    CATEGORIES_FOR_PSYCHIC,
    CREATE_CART_ITEM,
    DELETE_CART_TABLE
}
