// Stand-in for a runtime-permission library that no registry serves, under the shrunk names the
// app calls: b0 = with(activity), p = permission, g = explanation, t = request.
package ta

import android.app.Activity
import android.app.Fragment
import android.content.pm.PackageManager
import android.os.Bundle

/** Told the permissions just before the system is asked for them. */
fun interface PermissionExplanation {
    fun onRequest(activity: Activity, permissions: List<String>)
}

class v0_2 private constructor(private val activity: Activity) {
    private val permissions = mutableListOf<String>()
    private var explanation: PermissionExplanation? = null

    fun p(permission: String) = apply { permissions += permission }

    fun g(explanation: PermissionExplanation) = apply { this.explanation = explanation }

    /** Calls back at once when every permission is held; else asks the system and passes on its answer. */
    fun t(callback: (permissions: List<String>, allGranted: Boolean) -> Unit) {
        val missing = permissions.filter { activity.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) return callback(permissions, true)
        explanation?.onRequest(activity, missing)
        val request = RequestFragment()
        request.permissions = missing
        request.callback = callback
        activity.fragmentManager.beginTransaction().add(request, "permission_request").commitNow()
    }

    /** A fragment without a view, through which the system's answer comes back. */
    class RequestFragment : Fragment() {
        var permissions: List<String> = emptyList()
        var callback: (List<String>, Boolean) -> Unit = { _, _ -> }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            requestPermissions(permissions.toTypedArray(), 1)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            fragmentManager.beginTransaction().remove(this).commit()
            callback(permissions.toList(), grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        }
    }

    companion object {
        @JvmStatic
        fun b0(activity: Activity) = v0_2(activity)
    }
}
