package com.valmedor.data.local.roomdb.dao;

import com.valmedor.data.local.roomdb.AppDatabase_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDaoKt_Impl implements CategoryDaoKt {
  // Shared database that the query callables reach through outer.database.
  public final AppDatabase_Impl database;

  public CategoryDaoKt_Impl(final AppDatabase_Impl database) {
    this.database = database;
  }
}
