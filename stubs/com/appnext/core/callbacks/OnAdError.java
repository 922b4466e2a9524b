/** Stand-in for the Appnext SDK, an ad service not served here: only the members this app calls. */
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String s);
}
