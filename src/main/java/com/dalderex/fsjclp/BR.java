package com.dalderex.fsjclp;

/** The ids of the layouts' binding variables (what the Android build generates as BR). */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 3;
}
