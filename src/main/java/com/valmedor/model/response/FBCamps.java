/*
 * Wraps the FBCamps array; the getter returns it as a raw List, null when the key is absent.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FBCamps {

    @SerializedName("FBCamps")
    private List<FBCamp> fBCamps = null;

    public final List getFBCamps() {
        return this.fBCamps;
    }
}
