package com.teltalin.squarepixelart.ws.interfaces;

import com.android.volley.VolleyError;

public interface VolleyResponseListener {

    /**
     * One callback carries both outcomes; request names the request, and error is a Volley
     * error, so check isSuccess before using response.
     */
    void onResponse(Object response, String request, boolean isSuccess, VolleyError error);
}
