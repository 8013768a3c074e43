/*
 * Holds two constant key strings, device_token and app_id, for shared use.
 */
package com.teltalin.squarepixelart.ws.api.data;

public class RequestParam {
    public static final String DEVICE_TOKEN = "device_token";
    public static final String APP_ID = "app_id";
}
