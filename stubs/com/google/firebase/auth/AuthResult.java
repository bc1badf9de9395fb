// Stand-in for Firebase Authentication (not served by the registries here): no sign-in succeeds, so none is made.
package com.google.firebase.auth;

public interface AuthResult {}
