/*
 * Result_A plus account_name, which Gson fills from the JSON key of that name.
 */
package com.teltalin.squarepixelart.model;

public class Result_C extends Result_A {
    String account_name;

    public String getAccount_name() {
        return account_name;
    }
}
