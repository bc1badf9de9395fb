/*
 * Builds an ordered list of GatewayItem entries from an integer code. The constructor maps each
 * code to one or more gateway types and adds them through addGateway, always in the order 1, 2, 3.
 */
package com.valmedor.valmedor.tarotutil;

import com.valmedor.valmedor.models.GatewayItem;

import java.util.ArrayList;

public class PaymentGateWay {
    /**
     * Filled in ascending type order; addGateway is public, so callers can append more entries
     * later.
     */
    public final ArrayList<GatewayItem> gateways = new ArrayList<>();

    // gt works as a bit mask: 4 adds type 1, 2 adds type 2, 1 adds type 3; anything else falls back to type 3
    public PaymentGateWay(int gt) {

        // E.g. gt = 5 (4 + 1) gives types 1 then 3, and gt = 0, 8 or a negative value goes to
        // default and gives type 3 alone.
        switch (gt) {

            case 1:
                addGateway(3);
                break;
            case 2:
                addGateway(2);
                break;
            case 3:
                addGateway(2);
                addGateway(3);
                break;
            case 4:
                addGateway(1);
                break;
            case 5:
                addGateway(1);
                addGateway(3);
                break;
            case 6:
                addGateway(1);
                addGateway(2);
                break;
            case 7:
                addGateway(1);
                addGateway(2);
                addGateway(3);
                break;
            default:
                addGateway(3);
                break;
        }
        if(gateways.size()<=0)
            addGateway(3);
    }

    // Types other than 1, 2 and 3 add a null entry
    public final void addGateway(int pt){
        GatewayItem gi = null;
        switch (pt){
            case 1:
                gi = new GatewayItem(1);
                break;
            case 2:
                gi = new GatewayItem(2);
                break;
            case 3:
                gi = new GatewayItem(3);
                break;
        }
        // The entry is appended even when null, and repeated types are not checked.
        gateways.add(gi);
    }
}
