/*
 * Implements PermissionExplanation with one long toast of a fixed string resource, shown each time
 * a request starts, whatever permissions it lists.
 */
package ad

import android.app.Activity
import android.widget.Toast
import androidx.annotation.StringRes
import ta.PermissionExplanation

/**
 * Shows why the app needs the permissions when the system is asked for them.
 */
class ToastPermissionExplanation(@StringRes private val message: Int) : PermissionExplanation {
    override fun onRequest(activity: Activity, permissions: List<String>) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
