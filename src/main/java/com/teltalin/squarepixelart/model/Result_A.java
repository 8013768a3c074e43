package com.teltalin.squarepixelart.model;

/**
 * One app of the more-apps lists, read from the backend's JSON by field name.
 */
public class Result_A {
    /**
     * Gson fills these package-private fields from JSON keys of the same names.
     */
    String application_name;
    String application_link;
    String icon;

    public String getApplication_name() {
        return application_name;
    }

    public String getApplication_link() {
        return application_link;
    }

    public String getIcon() {
        return icon;
    }
}
