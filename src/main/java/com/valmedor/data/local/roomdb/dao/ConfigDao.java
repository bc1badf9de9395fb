package com.valmedor.data.local.roomdb.dao;

/**
 * Declares no methods; the Config row is read through CategoryDaoKt.
 */
public interface ConfigDao {
}
