/*
 * Room DAO for the CartItems table. It can replace the whole cart in one step, find one item by
 * its master id, and expose the item count as LiveData that updates when the table changes.
 */
package com.valmedor.data.local.roomdb.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valmedor.model.response.CartItemQueryModel

@Dao
interface CartDao {

    @Transaction
    suspend fun insertAndUpdateCart(list: List<CartItemQueryModel>) {
        deleteAll()
        insertAll(list)
    }

    @Query("DELETE FROM CartItems")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<CartItemQueryModel>)

    /**
     * Returns null when no cart row has this itemMasterId.
     */
    @Query("SELECT * FROM CartItems WHERE itemMasterId = :itemMasterId")
    suspend fun findByItemMasterId(itemMasterId: Int): CartItemQueryModel?

    @Query("SELECT COUNT(*) FROM CartItems")
    fun getCartItemCount(): LiveData<Int?>
}
