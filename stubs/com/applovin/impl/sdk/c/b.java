package com.applovin.impl.sdk.c;

/** Stand-in for an ad SDK's setting key: holds the name and the default value it was given. */
public class b<T> {

    public final String name;
    public final T defaultValue;

    private b(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static <T> b<T> a(String name, T defaultValue) {
        return new b<>(name, defaultValue);
    }
}
