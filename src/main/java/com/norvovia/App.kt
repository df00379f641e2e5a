/*
 * Application subclass that registers ActivityTracker in onCreate, before any activity starts, so
 * no resume is missed.
 */
package com.norvovia

import android.app.Application
import bd.ActivityTracker

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // ActivityTracker learns the activity in front from these callbacks.
        registerActivityLifecycleCallbacks(ActivityTracker)
    }
}
