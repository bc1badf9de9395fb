/*
 * Passes a loose set of public values between Android components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The no-argument constructor leaves every field at its default for
 * callers to set directly.
 */
package com.valmedor.valmedor.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonDataSendModel implements Parcelable {

    public CommonDataSendModel() {
    }

    public int version;
    public int status;
    public int position;
    public String title;
    public String subtitle;
    public String message;
    public boolean enabled;
    public double amount;
    public String currency;
    public String label;
    public String code;
    public double rate;

    public boolean flag;

    /**
     * Reads must mirror writeToParcel exactly, because a Parcel carries no field names. A field
     * added after rate in only one method shifts the flag read and corrupts its value.
     */
    protected CommonDataSendModel(Parcel in) {
        version = in.readInt();
        status = in.readInt();
        position = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        message = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        enabled = in.readByte() != 0;
        amount = in.readDouble();
        currency = in.readString();
        label = in.readString();
        code = in.readString();
        rate = in.readDouble();
        flag = in.readByte() != 0;
    }

    public static final Creator<CommonDataSendModel> CREATOR = new Creator<CommonDataSendModel>() {
        @Override
        public CommonDataSendModel createFromParcel(Parcel in) {
            return new CommonDataSendModel(in);
        }

        @Override
        public CommonDataSendModel[] newArray(int size) {
            return new CommonDataSendModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeInt(status);
        dest.writeInt(position);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(message);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeDouble(amount);
        dest.writeString(currency);
        dest.writeString(label);
        dest.writeString(code);
        dest.writeDouble(rate);
        dest.writeByte((byte) (flag ? 1 : 0));
    }
}
