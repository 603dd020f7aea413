/*
 * Checks a runtime permission and reports one of three outcomes through a callback.
 */
package ca.valvinor.torontowastewizard.util

import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

import com.tbruyelle.rxpermissions2.RxPermissions

object PermissionUtil {

    fun checkPermission(activity: Activity, permission: String, callback: OnPermissionCallback) {

        when {
            // Already granted calls onGranted at once, without a request.
            ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED -> callback.onGranted() // You can use the API that requires the permission.
            else -> RxPermissions(activity)
                .request(permission)
                .subscribe { granted ->
                    when {
                        granted -> callback.onGranted()
                        // After a denial, a true rationale flag means the user may be asked again;
                        // false means further requests will not show a prompt.
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> callback.onRejected()
                        else -> callback.onDontAskAgain()
                    }
                }
        }
    }

    /**
     * Exactly one method is called per checkPermission call.
     */
    interface OnPermissionCallback {
        fun onGranted()
        fun onRejected()
        fun onDontAskAgain()
    }
}
