/*
 * Hilt component contract that injects dependencies into ShoppingCartActivity.
 */
package com.valmedor.gemsservice;

public interface ShoppingCartActivity_GeneratedInjector {

  void injectShoppingCartActivity(ShoppingCartActivity shoppingcartactivity);

}
