/*
 * Pairs an integer id with a Firebase ValueEventListener in two public mutable fields.
 */
package com.valmedor.model;

import com.google.firebase.database.ValueEventListener;

public class EventListenerModel {
    public int listenerId;
    public ValueEventListener valueListener;
}
