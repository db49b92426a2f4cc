package com.applovin.impl.sdk;

import android.util.Log;

/** Stand-in for an ad SDK's logger: writes the message to android.util.Log under the tag. */
public class v {

    public void b(String tag, String message) {
        Log.d(tag, message);
    }
}
