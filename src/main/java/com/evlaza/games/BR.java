/*
 * Integer ids for data binding variables; _all at zero stands for every variable, and the rest run
 * one to ten in alphabetical order.
 */
package com.evlaza.games;

/**
 * Binding variable ids, as DataBinderMapperImpl's BrIdMap lists them.
 */
public class BR {
    public static final int _all = 0;
    public static final int avatar_url = 1;
    public static final int birthday = 2;
    public static final int city = 3;
    public static final int country = 4;
    public static final int gender = 5;
    public static final int id = 6;
    public static final int province = 7;
    public static final int uid = 8;
    public static final int username = 9;
    public static final int viewmodel = 10;
}
