/*
 * Holds two public static URL strings that other code can read or replace.
 */
package com.qualeto.games;

public class Data{
    public   static String defaultUrl = "";
    public static String RateUrl = "";
}
