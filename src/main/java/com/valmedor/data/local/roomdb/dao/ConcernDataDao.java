/*
 * Empty DAO interface that declares no queries, so Room has nothing to implement for it.
 */
package com.valmedor.data.local.roomdb.dao;

public interface ConcernDataDao {
}
