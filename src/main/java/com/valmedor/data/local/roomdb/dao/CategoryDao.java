package com.valmedor.data.local.roomdb.dao;

import com.valmedor.data.local.roomdb.entity.CategoryEntity;

/**
 * Writes categories and reads a category name; the list queries live on CategoryDaoKt.
 */
public interface CategoryDao {
    void insert(CategoryEntity category);

    String getNameById(int id);
}
