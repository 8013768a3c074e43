/*
 * Static string constants: three mutable keys for a device token, an ad id and an exit status
 * code, plus final ad-network app and unit identifiers.
 */
package com.teltalin.squarepixelart.constants;

public  class AppConstants {
    /**
     * These three lack final, so any code can reassign them at runtime.
     */
    public static String DEVICE_TOKEN="token";
    public static String NEW_AD_ID="ad_id";
    public static  String EXIT_STATUS_CODE = "exit_status_code";
    public static final String GOOGLE_APP_ID = "YOUR_GOOGLE_APP_ID";
    public static final String NATIVE_BANNER_FB_AD = "YOUR_NATIVE_BANNER_FB_AD_ID";
    public static final String BANNER_FB_AD = "YOUR_BANNER_FB_AD_ID";
    public static final String STARTAPP = "YOUR_STARTAPP_APP_ID";
    public static final String INTERTIAL_GOOGLE_ID= "YOUR_INTERSTITIAL_GOOGLE_AD_ID";
    public static final String INTERTIAL_FB_AD = "YOUR_INTERSTITIAL_FB_AD_ID";

}
