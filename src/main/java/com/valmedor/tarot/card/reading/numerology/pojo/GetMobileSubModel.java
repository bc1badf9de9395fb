/*
 * Plain holder for five values that the constructor sets together: an order id, a unique key, an
 * int gateway type, a plan code and a purchase token.
 */
package com.valmedor.tarot.card.reading.numerology.pojo;

public class GetMobileSubModel {


    /**
     * The fields have no Gson annotations. If Gson serializes this object, the capitalized field
     * names such as "OrderId" become the JSON keys, so renaming a field changes the keys.
     */
    String OrderId;
    String UniqueKey;
    /**
     * GatewayType is a primitive int and so is never null, while the four String fields hold null
     * if null is passed in.
     */
    int GatewayType;
    String MainProductPlanCode;
    String PurchaseToken;

    /**
     * Four parameters share the type String, so passing them in the wrong order stores the values
     * in the wrong fields with no error.
     */
    public GetMobileSubModel(String orderId, String uniqueKey,
                       int gatewayType, String mainProductPlanCode,
                       String purchaseToken) {
        OrderId = orderId;
        UniqueKey = uniqueKey;
        GatewayType = gatewayType;
        MainProductPlanCode = mainProductPlanCode;
        PurchaseToken = purchaseToken;
    }

    public int getGatewayType() {
        return GatewayType;
    }

    public String getMainProductPlanCode() {
        return MainProductPlanCode;
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getPurchaseToken() {
        return PurchaseToken;
    }

    public String getUniqueKey() {
        return UniqueKey;
    }

    public void setGatewayType(int gatewayType) {
        GatewayType = gatewayType;
    }

    public void setMainProductPlanCode(String mainProductPlanCode) {
        MainProductPlanCode = mainProductPlanCode;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setPurchaseToken(String purchaseToken) {
        PurchaseToken = purchaseToken;
    }

    public void setUniqueKey(String uniqueKey) {
        UniqueKey = uniqueKey;
    }

}
