// Stand-in for the Firebase Realtime Database SDK (not served by the registries here): a marker; the in-memory tree's
// Gson reading ignores unknown keys anyway.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {}
