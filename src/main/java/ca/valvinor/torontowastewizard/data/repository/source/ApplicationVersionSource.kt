/*
 * Reads the running app's own version details from the Android package manager and returns them as
 * strings. Each call queries fresh package info for the app's own package name, and a
 * NameNotFoundException gives null instead of an exception.
 */
package ca.valvinor.torontowastewizard.data.repository.source

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

class ApplicationVersionSource(private val context: Context){

    fun versionName() : String? {
        Log.e("gei,","versionName 1")
        try {
            Log.e("gei,","versionName 2")
            // A flags value of 0 asks only for basic package info, which already holds both
            // version fields.
            val  pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
            Log.e("gei,","versionName 3")
            val version = pInfo.versionName
            Log.e("gei,","versionName 4: ${version}")

            return version
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("gei,","versionName ERROR")
            Log.e("gei,","versionName ERROR",e)
            e.printStackTrace()
            return null
        }
    }

    fun versionCode() : String? {
        try {
            val  pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
            val version = pInfo.versionCode

            // The integer version code is turned into text so both methods share the String?
            // return type.
            return version.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return null
        }
    }
}
