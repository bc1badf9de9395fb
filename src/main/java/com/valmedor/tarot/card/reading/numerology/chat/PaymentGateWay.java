/*
 * Turns a numeric gateway setting into the list of payment gateways to offer, plus matching flags.
 * The constructor reads its id as a bit set, 4 for Razorpay, 2 for Stripe and 1 for In App, so 1
 * to 7 give every combination and any other value gives In App alone. Items are added in Razorpay,
 * Stripe, In App order through addPaymentGatewayToList, which also sets each flag.
 */
package com.valmedor.tarot.card.reading.numerology.chat;

import java.util.ArrayList;
import java.util.List;

public class PaymentGateWay {
    private List<GatewayItem> gatewayList = new ArrayList<>();

    /**
     * Each flag starts false and turns true when its gateway is added; only the setters can clear
     * it.
     */
    public boolean isRazorPay = false;
    public boolean isInStripe = false;
    public boolean isInApp = false;

    // Gateway codes: 1 = Razorpay, 2 = Stripe, 3 = In App
    public PaymentGateWay(int gatewayId) {
        // E.g. id 5 = 4 + 1 adds Razorpay, then In App, and leaves isInStripe false.
        switch (gatewayId) {
            case 1: addPaymentGatewayToList(3);break;
            case 2: addPaymentGatewayToList(2);break;
            case 3:
                addPaymentGatewayToList(2);
                addPaymentGatewayToList(3);
                break;
            case 4: addPaymentGatewayToList(1);break;
            case 5:
                addPaymentGatewayToList(1);
                addPaymentGatewayToList(3);
                break;
            case 6:
                addPaymentGatewayToList(1);
                addPaymentGatewayToList(2);
                break;
            case 7:
                addPaymentGatewayToList(1);
                addPaymentGatewayToList(2);
                addPaymentGatewayToList(3);
                break;
            default: addPaymentGatewayToList(3);break;
        }

        if(gatewayList.size() <=0) {
            addPaymentGatewayToList(3);
        }
    }

    /**
     * Appends one item per call, so passing the same code twice gives two items.
     */
    public void addPaymentGatewayToList(int paymentGateway) {
        GatewayItem itemResult = null;
        switch (paymentGateway) {
            case 3:
                itemResult = new GatewayItem("In App", paymentGateway);
                isInApp = true;
                break;
            case 2:
                itemResult = new GatewayItem("Stripe", paymentGateway);
                isInStripe = true;
                break;
            case 1:
                itemResult = new GatewayItem("Razorpay", paymentGateway);
                isRazorPay = true;
                break;
        }
        gatewayList.add(itemResult);
    }

    public List<GatewayItem> getGatewayList() {
        return gatewayList;
    }

    public boolean isRazorPay() {
        return isRazorPay;
    }

    public boolean isInStripe() {
        return isInStripe;
    }

    public boolean isInApp() {
        return isInApp;
    }

    /**
     * The setters change the list and the flags independently, so after using them the flags need
     * not match the list.
     */
    public void setGatewayList(List<GatewayItem> gatewayList) {
        this.gatewayList = gatewayList;
    }

    public void setRazorPay(boolean razorPay) {
        isRazorPay = razorPay;
    }

    public void setInStripe(boolean inStripe) {
        isInStripe = inStripe;
    }

    public void setInApp(boolean inApp) {
        isInApp = inApp;
    }
}
