package com.valmedor.data.local.roomdb.dao;

import androidx.room.SharedSQLiteStatement;

import com.valmedor.data.local.roomdb.AppDatabase_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionsByCatDao_Impl implements QuestionsByCatDao {
  public final AppDatabase_Impl database;
  public final SharedSQLiteStatement insertStatement;
  public final SharedSQLiteStatement updateStatement;

  // Both statements are built once per DAO on the same database and reused for every insert or
  // update.
  public QuestionsByCatDao_Impl(final AppDatabase_Impl database) {
    this.database = database;
    this.insertStatement = new QuestionsByCatDao_Impl$1(database);
    this.updateStatement = new QuestionsByCatDao_Impl$2(database);
  }

}
