// Stand-in for Firebase's FirebaseInstanceId (Firebase is served by no registry here):
// gives one random token per app run, as a new install would get.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Never null here, unlike Firebase before a token exists.
     */
    public String getToken() {
        return token;
    }
}
