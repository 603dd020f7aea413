// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), which no registry here
// serves: only the member the app calls, request(permission), written for this project. It asks
// the system for the permission through a headless fragment and emits whether it was granted.
package com.tbruyelle.rxpermissions2

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import io.reactivex.Observable

class RxPermissions(private val activity: Activity) {

    fun request(permission: String): Observable<Boolean> = Observable.create { emitter ->
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            emitter.onNext(true)
            emitter.onComplete()
        } else {
            val fragment = RequestFragment()
            fragment.arguments = Bundle().apply { putString(KEY_PERMISSION, permission) }
            fragment.onResult = { granted ->
                emitter.onNext(granted)
                emitter.onComplete()
            }
            (activity as FragmentActivity).supportFragmentManager.beginTransaction()
                .add(fragment, TAG)
                .commitNow()
        }
    }

    class RequestFragment : Fragment() {
        var onResult: ((Boolean) -> Unit)? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onResult?.invoke(granted)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState == null) {
                launcher.launch(requireArguments().getString(KEY_PERMISSION))
            }
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
        const val KEY_PERMISSION = "permission"
    }
}
