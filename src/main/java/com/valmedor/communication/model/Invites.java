/*
 * Realtime Database model for an invite record, built by one of two positional constructors and
 * written as a single node. Unknown keys are ignored on read, and the no-arg constructor lets the
 * mapper rebuild instances. Several constructor parameters land in short-named fields: callType
 * goes into ct, callPrice into cpt, customerDetail into cd and estimatedPrice into ept.
 */
package com.valmedor.communication.model;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.ServerValue;

import java.util.Map;

@IgnoreExtraProperties
public class Invites {
    // Field names are the keys used in the database.
    public String fromUserId;
    public String fromUserName;
    public String roomId;
    public String id;
    public float walletAmt;
    public float expCharge;
    public int prefId;
    public int ct;
    public String cv;
    public int cpt;
    public String status;
    public long FreeMin;
    public long ModuleOfferId;
    public long ept;
    public String pcid;
    public int pceid;

    /**
     * Stored as a nested child node whose keys are the field names cur, uht and ust.
     */
    public CustomerDetailNode cd;

    public long BeginTimeStamp;
    public Long timeStamp;
    public boolean InviteCreated;
    public long InviteTimeStamp;

    public Invites() {}

    /**
     * Returns the ServerValue.TIMESTAMP placeholder, not the field, so a write stores the database
     * server's time under timeStamp. The Long read back comes in through setTimeStamp.
     */
    public Map<String,String> getTimeStamp() {
        return ServerValue.TIMESTAMP;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Sets cv to a fixed string literal. It leaves pcid null, pceid 0 and timeStamp unset.
     */
    public Invites(String fromUserId , String fromUserName, String roomId , String id,float walletAmt, float expCharge , int prefId, int callType, CustomerDetailNode customerDetail,
                   int callPrice,String status,long BeginTimeStamp,boolean InviteCreated,long InviteTimeStamp,long FreeMin,long ModuleOfferId,long estimatedPrice){
        this.fromUserId = fromUserId;
        this.fromUserName = fromUserName;
        this.roomId = roomId ;
        this.id = id ;
        this.walletAmt = walletAmt ;
        this.expCharge = expCharge ;
        this.prefId = prefId;
        this.ct = callType;
        this.cv = "13.42.362";
        this.cd = customerDetail;

        this.cpt = callPrice;
        this.status = status;
        this.BeginTimeStamp = BeginTimeStamp;
        this.InviteCreated = InviteCreated;
        this.InviteTimeStamp = InviteTimeStamp;
        this.FreeMin = FreeMin;
        this.ModuleOfferId = ModuleOfferId;
        this.ept = estimatedPrice;
    }

    /**
     * Makes the same assignments as the shorter constructor, plus pcid and pceid. Note that pceid
     * comes before pcid in the parameter list.
     */
    public Invites(String fromUserId , String fromUserName, String roomId , String id,float walletAmt,float expCharge, int prefId, int callType, CustomerDetailNode customerDetail,
                   int callPrice,String status,long BeginTimeStamp,boolean InviteCreated,long InviteTimeStamp,long FreeMin,long ModuleOfferId,long estimatedPrice,int pceid,String pcid){
        this.fromUserId = fromUserId;
        this.fromUserName = fromUserName;
        this.roomId = roomId ;
        this.id = id ;
        this.walletAmt = walletAmt ;
        this.expCharge = expCharge ;
        this.prefId = prefId;
        this.ct = callType;
        this.cv = "13.42.362";
        this.cd = customerDetail;

        this.cpt = callPrice;
        this.status = status;
        this.BeginTimeStamp = BeginTimeStamp;
        this.InviteCreated = InviteCreated;
        this.InviteTimeStamp = InviteTimeStamp;
        this.FreeMin = FreeMin;
        this.ModuleOfferId = ModuleOfferId;
        this.ept = estimatedPrice;
        this.pcid = pcid;
        this.pceid = pceid;
    }
}
