/*
 * Builds, shows and returns a dialog with a title, a message and two buttons.
 */
package ca.valvinor.torontowastewizard.util

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

object DialogUtil {

    fun showTwoOptionsDialog(context: Context, title: String?, message: String,
                             positive: String, negative: String,
                             listener: DialogInterface.OnClickListener)
            : AlertDialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive, listener)
            .setNegativeButton(negative, null)
            .show()
}
