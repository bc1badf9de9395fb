/*
 * Callback telling a caller whether loading an in-app product price succeeded or failed.
 */
package com.valmedor.valmedor.callbacks;

public interface GetInAppProductPrice {
    void onProductPriceLoaded();
    void onProductPriceFailed();
}
