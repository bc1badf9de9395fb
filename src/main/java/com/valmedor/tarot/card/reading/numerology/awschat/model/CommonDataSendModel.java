/*
 * Carries chat session details between Android components as a Parcelable: agent id, name and
 * image, two flow identifiers, free and paid plan minutes, prices, order and intent ids, and two
 * flags. It is built empty and filled through setters, or rebuilt from a Parcel. writeToParcel and
 * the Parcel constructor must handle the 13 fields in the same sequence.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonDataSendModel implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild an instance through the Parcel constructor.
     */
    public static final Parcelable.Creator<CommonDataSendModel> CREATOR = new Parcelable.Creator<CommonDataSendModel>() {
        @Override
        public CommonDataSendModel createFromParcel(Parcel parcel) {
            return new CommonDataSendModel(parcel);
        }

        @Override
        public CommonDataSendModel[] newArray(int i) {
            return new CommonDataSendModel[i];
        }
    };
    int astroId;
    String astroName;
    String conFlowId;
    String conQueId;
    int freePlanMin;
    boolean isFreeUser;
    boolean isMissedChat;
    int paidPlanMin;
    /**
     * The price and the per-minute charge are doubles, written and read with writeDouble and
     * readDouble.
     */
    double priceBuy;
    double psychicChargePerMin;
    String orderId;
    String intentId;
    String agentImage;

    /**
     * All fields start at their language defaults: 0, 0.0, false or null.
     */
    public CommonDataSendModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAgentImage() {
        return this.agentImage;
    }

    public int getAstroId() {
        return this.astroId;
    }

    public String getAstroName() {
        return this.astroName;
    }

    public String getConFlowId() {
        return this.conFlowId;
    }

    public String getConQueId() {
        return this.conQueId;
    }

    public int getFreePlanMin() {
        return this.freePlanMin;
    }

    public String getIntentId() {
        return this.intentId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public int getPaidPlanMin() {
        return this.paidPlanMin;
    }

    public double getPriceBuy() {
        return this.priceBuy;
    }

    public double getPsychicChargePerMin() {
        return this.psychicChargePerMin;
    }

    public boolean isFreeUser() {
        return this.isFreeUser;
    }

    public boolean isMissedChat() {
        return this.isMissedChat;
    }

    public void setAgentImage(String agentImage) {
        this.agentImage = agentImage;
    }

    public void setAstroId(int astroId) {
        this.astroId = astroId;
    }

    public void setAstroName(String astroName) {
        this.astroName = astroName;
    }

    public void setConFlowId(String conFlowId) {
        this.conFlowId = conFlowId;
    }

    public void setConQueId(String conQueId) {
        this.conQueId = conQueId;
    }

    public void setFreePlanMin(int freePlanMin) {
        this.freePlanMin = freePlanMin;
    }

    public void setFreeUser(boolean isFreeUser) {
        this.isFreeUser = isFreeUser;
    }

    public void setIntentId(String intentId) {
        this.intentId = intentId;
    }

    public void setMissedChat(boolean isMissedChat) {
        this.isMissedChat = isMissedChat;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaidPlanMin(int paidPlanMin) {
        this.paidPlanMin = paidPlanMin;
    }

    public void setPriceBuy(double priceBuy) {
        this.priceBuy = priceBuy;
    }

    public void setPsychicChargePerMin(double psychicChargePerMin) {
        this.psychicChargePerMin = psychicChargePerMin;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order is three ints, three Strings, a byte for isFreeUser, a double, three Strings,
        // a double, and a byte for isMissedChat. A new field must be added at the same position
        // here and in the Parcel constructor.
        parcel.writeInt(this.astroId);
        parcel.writeInt(this.freePlanMin);
        parcel.writeInt(this.paidPlanMin);
        parcel.writeString(this.conFlowId);
        parcel.writeString(this.conQueId);
        parcel.writeString(this.astroName);
        // Booleans are written as a single byte, 1 for true and 0 for false.
        parcel.writeByte(this.isFreeUser ? (byte) 1 : (byte) 0);
        parcel.writeDouble(this.psychicChargePerMin);
        parcel.writeString(this.orderId);
        parcel.writeString(this.intentId);
        parcel.writeString(this.agentImage);
        parcel.writeDouble(this.priceBuy);
        parcel.writeByte(this.isMissedChat ? (byte) 1 : (byte) 0);
    }

    public CommonDataSendModel(Parcel parcel) {
        this.astroId = parcel.readInt();
        this.freePlanMin = parcel.readInt();
        this.paidPlanMin = parcel.readInt();
        this.conFlowId = parcel.readString();
        this.conQueId = parcel.readString();
        this.astroName = parcel.readString();
        // Any nonzero byte reads back as true, so the 1 written for true becomes true and the 0
        // becomes false.
        this.isFreeUser = parcel.readByte() != 0;
        this.psychicChargePerMin = parcel.readDouble();
        this.orderId = parcel.readString();
        this.intentId = parcel.readString();
        this.agentImage = parcel.readString();
        // Read after agentImage and before isMissedChat, matching its place in writeToParcel.
        this.priceBuy = parcel.readDouble();
        this.isMissedChat = parcel.readByte() != 0;
    }
}
