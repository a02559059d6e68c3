package com.zaltevel.ygys2.egame;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
