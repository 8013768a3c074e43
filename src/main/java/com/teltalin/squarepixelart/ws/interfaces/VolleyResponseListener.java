package com.teltalin.squarepixelart.ws.interfaces;

import com.android.volley.VolleyError;

public interface VolleyResponseListener {

    /**
     * One callback carries both outcomes; error is a Volley error, so check status before using
     * object.
     */
    void onResponse(Object object, String message, boolean status, VolleyError error);
}
