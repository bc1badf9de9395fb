/*
 * Hilt component contract that injects dependencies into ProductDetailsActivity.
 */
package com.valmedor.gemsservice;

public interface ProductDetailsActivity_GeneratedInjector {

  void injectProductDetailsActivity(ProductDetailsActivity productdetailsactivity);

}
