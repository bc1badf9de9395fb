package com.valmedor.data.local.roomdb.dao;

/**
 * Declares no methods; the category queries live on CategoryDaoKt instead.
 */
public interface CategoryDao {
}
