/*
 * Logs each refreshed Firebase instance-ID token, read back from FirebaseInstanceId when the
 * platform calls onTokenRefresh. The class also serves as a Volley response listener, whose
 * callback branches on the request name.
 */
package com.teltalin.squarepixelart.application;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.teltalin.squarepixelart.constants.WebConstants;
import com.teltalin.squarepixelart.ws.interfaces.VolleyResponseListener;

import static android.content.ContentValues.TAG;

public class MyFirebaseInstanceIdService  extends FirebaseInstanceIdService implements VolleyResponseListener {

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e(TAG, "Refreshed token:::: " + refreshedToken);
    }

    @Override
    public void onResponse(Object response, String request, boolean isSuccess, VolleyError error) {

        // Switching on a String calls hashCode, so a null request name throws NullPointerException
        // here.
        switch (request) {
            case WebConstants.STORE_FCM_TOKEN:

                break;
        }
    }
}
