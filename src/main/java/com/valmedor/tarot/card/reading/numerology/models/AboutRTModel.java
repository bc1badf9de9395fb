/*
 * Holds one feature entry (an id, a name, a message, an int visibility value and a Drawable image)
 * with getters, setters and Android Parcelable support. The five-argument constructor fills every
 * field. writeToParcel and the Parcel constructor carry only id, name and message, so a copy
 * rebuilt through CREATOR has a null image and a visibility of 0.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import base.BaseModel;

public class AboutRTModel extends BaseModel implements Parcelable {

    int id;
    String featureName;
    String featureMsg;

    int newGifVisibility;

    public Drawable getFeatureImg() {
        return featureImg;
    }

    public String getFeatureMsg() {
        return featureMsg;
    }

    public String getFeatureName() {
        return featureName;
    }

    public int getId() {
        return id;
    }

    public int getNewGifVisibility() {
        return newGifVisibility;
    }

    public void setFeatureImg(Drawable featureImg) {
        this.featureImg = featureImg;
    }

    public void setFeatureMsg(String featureMsg) {
        this.featureMsg = featureMsg;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNewGifVisibility(int newGifVisibility) {
        this.newGifVisibility = newGifVisibility;
    }

    /**
     * Declared after the accessors; Drawable does not implement Parcelable, and this field is not
     * written to the parcel.
     */
    Drawable featureImg;

    public AboutRTModel() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, name and message in this order. The Parcel constructor below reads them back
        // in the same order, so any field added here must be added at the same position there.
        dest.writeInt(this.id);
        dest.writeString(this.featureName);
        dest.writeString(this.featureMsg);

    }

    public AboutRTModel(int id, String featureName, String featureMsg,int newGifVisibility, Drawable featureImg) {
        this.id = id;
        this.featureName = featureName;
        this.featureMsg = featureMsg;
        this.newGifVisibility =newGifVisibility;
        this.featureImg = featureImg;
    }

    public AboutRTModel(Parcel in) {
        this.id = in.readInt();
        this.featureName = in.readString();
        this.featureMsg = in.readString();
    }

    public static final Creator<AboutRTModel> CREATOR = new Creator<AboutRTModel>() {
        @Override
        public AboutRTModel createFromParcel(Parcel source) {
            return new AboutRTModel(source);
        }

        @Override
        public AboutRTModel[] newArray(int size) {
            return new AboutRTModel[size];
        }
    };

}
