/*
 * Initialises the Appnext SDK once per process, before any activity builds its ads.
 */
package fr.wellanor.english;

import android.app.Application;

import com.appnext.base.Appnext;

public class MyApplication extends Application{
    @Override public void onCreate() {
        super.onCreate();

        Appnext.init(this);
    }
}
