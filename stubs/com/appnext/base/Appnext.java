/** Stand-in for the Appnext SDK, an ad service not served here: only the members this app calls. */
package com.appnext.base;

import android.content.Context;

public class Appnext {
    public static void init(Context context) {
    }
}
