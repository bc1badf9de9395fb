/*
 * Fetches the cart by id and mirrors the outcome in shared preferences: a returned id is stored as
 * CART_ID, and an error resets it.
 */
package com.valmedor.api

suspend fun NetworkRepository.collectMyCartList(cartId: Int){
    getResponseFromDbAndUpdate({ apiService.getMyGemsCart(cartId) },
        { null },DbType.CREATE_CART_ITEM, true)
        .collect {
        when(it){
            is ReqResponse.SUCCESS<*> -> { val id = it.response.getCartId()
                if (id != null) {
                    sharedPrefUtil.setInt(id.toInt(), "CART_ID")
                }
            }
            is ReqResponse.ERROR -> { sharedPrefUtil.setInt(0, "CART_ID")
                appDatabase.cartDao().deleteAll() }
            ReqResponse.LOADING -> {}
        }
    }
}
