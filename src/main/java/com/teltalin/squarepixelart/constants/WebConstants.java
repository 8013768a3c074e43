/*
 * Backend settings: an app id, two base URLs, a request name and three paths built from the app
 * id.
 */
package com.teltalin.squarepixelart.constants;

public class WebConstants {
    public static final String APP_ID = "26";
    public static final String BASE_URL = "http://app-backend.example/admin/service/";
    public static final String BASE_APP_ICON_URL = "http://app-backend.example/admin/images/";
    public static final String STORE_FCM_TOKEN = "storeGCM";
    /**
     * Concatenated at class initialisation, giving "exit_status/26".
     */
    public static final String EXIT_STATUS_URL = "exit_status/" + APP_ID;
    public static final String EXIT_URL = "app_link/1/" + APP_ID;
    /**
     * Yields "version/26/", with a trailing slash unlike the other two paths.
     */
    public static final String VERSION_URL = "version/"+APP_ID+"/";
}
