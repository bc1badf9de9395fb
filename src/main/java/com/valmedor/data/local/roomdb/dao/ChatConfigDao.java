package com.valmedor.data.local.roomdb.dao;

/**
 * Declares no methods, so no chat config queries run here.
 */
public interface ChatConfigDao {
}
