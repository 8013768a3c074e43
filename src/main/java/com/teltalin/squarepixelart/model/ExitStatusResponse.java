/*
 * Mutable bean for an exit-status reply: a boolean status plus is_approve and interstitial
 * strings, each with a plain getter and setter.
 */
package com.teltalin.squarepixelart.model;

public class ExitStatusResponse {
    private boolean status;
    private String is_approve;

    public String getInterstitial() {
        return interstitial;
    }

    public void setInterstitial(String interstitial) {
        this.interstitial = interstitial;
    }

    /**
     * Declared after its accessors. Like is_approve, it stays null until set, while status
     * defaults to false.
     */
    private String interstitial;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getIs_approve() {
        return is_approve;
    }

    public void setIs_approve(String is_approve) {
        this.is_approve = is_approve;
    }
}
