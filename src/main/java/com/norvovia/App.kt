package com.norvovia

import android.app.Application
import bd.b_2

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // bd.b_2 learns the activity in front from these callbacks.
        registerActivityLifecycleCallbacks(b_2)
    }
}
