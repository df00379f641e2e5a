/*
 * A weak reference holds the front activity, so the tracker never keeps a finished activity alive;
 * only resume and destroy change it, and the other callbacks do nothing.
 */
package bd

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Knows the activity in front, from the lifecycle callbacks that the app registers at start.
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    private var front = WeakReference<Activity>(null)

    /** The activity last resumed and not yet destroyed, or null. */
    @JvmStatic
    fun currentActivity(): Activity? = front.get()

    override fun onActivityResumed(activity: Activity) {
        // Each resume replaces the previous activity.
        front = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: if A resumes, then B, and A is destroyed, B stays the answer.
        if (front.get() === activity) front = WeakReference<Activity>(null)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
