/*
 * Realtime Database model for a chat message. @IgnoreExtraProperties lets reads skip unknown keys,
 * and the public no-arg constructor lets the mapper build instances.
 */
package com.valmedor.communication.model;

import com.google.firebase.database.IgnoreExtraProperties;

import java.io.Serializable;

@IgnoreExtraProperties
public class FirebaseChatMessage implements Serializable {
    // Field names are the keys used in the database.
    public String cm;
    public String m;
    public Long ts;
    public String u;
    public String n;
    public String r;
    public boolean lnk;
    public Long t;
    public ChatOnlinePoojaOfferModel s;
    public ErrorInMessage e;

    public FirebaseChatMessage() {
    }
}
