package com.valmedor.data.local.roomdb.dao

/**
 * Declares no members, so it offers no queries yet.
 */
interface CustomerProfileDao
