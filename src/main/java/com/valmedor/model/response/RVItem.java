/*
 * Gson model of a place record keyed by upper-case JSON names, Serializable for passing between
 * components.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RVItem implements Serializable {

    String birthPlaceName;

    @SerializedName("LAT")
    private double lAT;

    @SerializedName("LON")
    private double lON;

    @SerializedName("LO")
    private String lO;

    @SerializedName("CO")
    private String cO;

    @SerializedName("CCD")
    private String cCD;

    @SerializedName("ST")
    private String sT;

    @SerializedName("TZH")
    private double tZH;

    @SerializedName("GID")
    private int  gID;
}
