/*
 * Deletes every cart row through the Room DAO; must run inside a coroutine.
 */
package com.valmedor.util

import android.content.Context
import com.valmedor.data.local.roomdb.DatabaseClient

suspend fun clearCart(context: Context) {
    val cartDao = DatabaseClient.getInstance(context).database.cartDao()
    cartDao.deleteAll()
}
