/*
 * Gson-mapped holder for values serialized under the keys cur, uht and ust. @Keep stops code
 * shrinking from stripping or renaming it, so the mapping still matches.
 */
package com.valmedor.communication.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class CustomerDetailNode {

    @SerializedName("cur")
    public int cur;

    @SerializedName("uht")
    public ArrayList<Integer> uht = null;

    @SerializedName("ust")
    public int ust;

    public int getCur() {
        return cur;
    }

    public ArrayList<Integer> getUht() {
        return uht;
    }

    public int getUst() {
        return ust;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public void setUht(ArrayList<Integer> hourTimes) {
        this.uht = hourTimes;
    }

    public void setUst(int startTime) {
        this.ust = startTime;
    }

}
