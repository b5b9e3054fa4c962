package ru.pelveno.items;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
