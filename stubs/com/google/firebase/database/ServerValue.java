// Stand-in for the Firebase Realtime Database SDK (not served by the registries here): the in-memory tree stores
// TIMESTAMP as the local clock in ms at write time.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {}
}
