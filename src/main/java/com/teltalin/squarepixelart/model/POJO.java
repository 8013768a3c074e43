/*
 * Holds app_url and icon_url as ordinary fields on a class that also is a HashMap<String,String>,
 * whose map starts empty.
 */
package com.teltalin.squarepixelart.model;

import java.util.HashMap;

public class POJO extends HashMap<String,String> {

    /**
     * Package-private fields, not map entries, so get, put and size never see them.
     */
    String app_url;
    String icon_url;

    public POJO(String app_url, String icon_url) {
        this.app_url = app_url;
        this.icon_url = icon_url;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }
}
