/*
 * Keeps the single app-wide component, assigned in onCreate, and lets any Context reach the
 * application object through the companion's get operator.
 */
package ca.valvinor.torontowastewizard

import android.app.Application
import android.content.Context

import androidx.work.Configuration

import ca.valvinor.torontowastewizard.dagger.AppComponent
import ca.valvinor.torontowastewizard.dagger.AppModule
import ca.valvinor.torontowastewizard.dagger.DaggerAppComponent

/**
 * Builds the app's Dagger graph. WorkManager is initialised on demand from the configuration
 * below.
 */
class TorontoWasteApp : Application(), Configuration.Provider {

    /**
     * Null until onCreate has run. Only this class can assign it, so code that reads it earlier
     * sees null.
     */
    var appComponent: AppComponent? = null
        private set

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build()
    }

    /**
     * Builds a new default Configuration on every read, with no custom worker factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    companion object {
        // The cast fails with ClassCastException if the application context is not a
        // TorontoWasteApp.
        operator fun get(context: Context): TorontoWasteApp = context.applicationContext as TorontoWasteApp
    }
}
