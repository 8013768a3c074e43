/*
 * Same three fields as Result_A, typed separately for the result_b array.
 */
package com.teltalin.squarepixelart.model;

public class Result_B extends Result_A {
}
