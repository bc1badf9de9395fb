/*
 * Holds ten string fields and carries them between Android components as a Parcelable, built
 * either empty and filled through setters or rebuilt from a Parcel. writeToParcel and the Parcel
 * constructor list the fields in the same order, which differs from the order they are declared
 * in.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model;

import android.os.Parcel;
import android.os.Parcelable;

import base.BaseModel;

public class ChatFromModel extends BaseModel implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild an instance through the Parcel constructor.
     */
    public static final Parcelable.Creator<ChatFromModel> CREATOR = new Parcelable.Creator<ChatFromModel>() {
        @Override
        public ChatFromModel createFromParcel(Parcel parcel) {
            return new ChatFromModel(parcel);
        }

        @Override
        public ChatFromModel[] newArray(int i) {
            return new ChatFromModel[i];
        }
    };
    String concern;
    String dob;
    String gender;
    String name;
    String pdob;
    String place;
    String pname;
    String pplace;
    String ptob;
    String tob;

    /**
     * Leaves every field null until the setters are called.
     */
    public ChatFromModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getConcern() {
        return this.concern;
    }

    public String getDob() {
        return this.dob;
    }

    public String getGender() {
        return this.gender;
    }

    public String getName() {
        return this.name;
    }

    public String getPdob() {
        return this.pdob;
    }

    public String getPlace() {
        return this.place;
    }

    public String getPname() {
        return this.pname;
    }

    public String getPplace() {
        return this.pplace;
    }

    public String getPtob() {
        return this.ptob;
    }

    public String getTob() {
        return this.tob;
    }

    public void setConcern(String concern) {
        this.concern = concern;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPdob(String pdob) {
        this.pdob = pdob;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPplace(String pplace) {
        this.pplace = pplace;
    }

    public void setPtob(String ptob) {
        this.ptob = ptob;
    }

    public void setTob(String tob) {
        this.tob = tob;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Written in the order name, gender, dob, tob, place, concern, pname, pdob, ptob, pplace.
        // All values are Strings, so a mismatch with the reader would not fail, it would put
        // values in the wrong fields.
        parcel.writeString(this.name);
        parcel.writeString(this.gender);
        parcel.writeString(this.dob);
        parcel.writeString(this.tob);
        parcel.writeString(this.place);
        parcel.writeString(this.concern);
        parcel.writeString(this.pname);
        parcel.writeString(this.pdob);
        parcel.writeString(this.ptob);
        parcel.writeString(this.pplace);
    }

    public ChatFromModel(Parcel parcel) {
        // Must read in exactly the order writeToParcel writes. For example, swapping dob and tob
        // on one side only would place the stored birth date string into tob.
        this.name = parcel.readString();
        this.gender = parcel.readString();
        this.dob = parcel.readString();
        this.tob = parcel.readString();
        this.place = parcel.readString();
        this.concern = parcel.readString();
        this.pname = parcel.readString();
        this.pdob = parcel.readString();
        this.ptob = parcel.readString();
        this.pplace = parcel.readString();
    }
}
