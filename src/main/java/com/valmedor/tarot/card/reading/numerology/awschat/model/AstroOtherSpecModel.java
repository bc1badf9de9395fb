/*
 * Holds an id and a spec name and carries them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must use the same field order.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model;

import android.os.Parcel;
import android.os.Parcelable;

import base.BaseModel;

public class AstroOtherSpecModel extends BaseModel implements Parcelable {
    /**
     * Used by Android to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<AstroOtherSpecModel> CREATOR = new Parcelable.Creator<AstroOtherSpecModel>() {
        @Override
        public AstroOtherSpecModel createFromParcel(Parcel parcel) {
            return new AstroOtherSpecModel(parcel);
        }

        @Override
        public AstroOtherSpecModel[] newArray(int i) {
            return new AstroOtherSpecModel[i];
        }
    };
    int id;
    String specName;

    public AstroOtherSpecModel(int id, String specName) {
        this.id = id;
        this.specName = specName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return this.id;
    }

    public String getSpecName() {
        return this.specName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the int before the String. The Parcel constructor reads them back in that order,
        // so changing one side without the other corrupts both fields.
        parcel.writeInt(this.id);
        parcel.writeString(this.specName);
    }

    public AstroOtherSpecModel(Parcel parcel) {
        this.id = parcel.readInt();
        this.specName = parcel.readString();
    }
}
