/*
 * Data-binding adapter that sets a view's visibility from a nullable Boolean attribute.
 */
package ca.valvinor.torontowastewizard.util

import android.view.View

import androidx.databinding.BindingAdapter

@BindingAdapter("booleanVisibility")
fun showHide(view: View, show: Boolean?) {
    // Null and false both give GONE, not INVISIBLE, so the view frees its layout space.
    view.visibility = when (show != null) {
        true -> if (show == true) View.VISIBLE else View.GONE
        else -> View.GONE
    }
}
