/*
 * Reports whether either the GPS or the network location provider is enabled. When neither is, it
 * can show a dialog whose Settings button opens the system location settings screen. Nothing is
 * cached, so each check asks the LocationManager again.
 */
package zalsano.com.mvp.utils

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

import androidx.appcompat.app.AlertDialog

/**
 * Asks the platform whether a location provider is on, and offers the location settings when none
 * is.
 */
class GPSTracker(private val context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun canGetLocation(): Boolean {
        // The network provider is queried only when GPS is off, and either one being on is enough.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun showSettingsAlert() {
        AlertDialog.Builder(context)
            .setTitle("Location is off")
            .setMessage("Location is not enabled. Do you want to open the location settings?")
            .setPositiveButton("Settings") { _, _ ->
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }
            .show()
    }
}
