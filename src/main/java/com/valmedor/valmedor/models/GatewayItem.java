/*
 * Wraps a single gateway type number that is fixed once at construction.
 */
package com.valmedor.valmedor.models;

public class GatewayItem {
    public final int gatewayType;


    public GatewayItem(int gatewayType) {
        this.gatewayType = gatewayType;
    }
}
