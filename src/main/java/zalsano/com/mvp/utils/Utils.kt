package zalsano.com.mvp.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

/**
 * Small helpers shared by the screens: network check and alert, the click blink, the update prompt
 * and the toast.
 */
object Utils {

    fun isNetwork(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected
    }

    fun showNetworkAlert(context: Context) {
        AlertDialog.Builder(context)
            .setTitle("No Internet Connection")
            .setMessage("Please check your internet connection and try again.")
            .setPositiveButton("OK", null)
            .show()
    }

    /**
     * A short fade out and back that marks a tap.
     */
    fun buttonClickAnimation(): Animation {
        val animation = AlphaAnimation(1f, 0.4f)
        animation.duration = 100
        animation.repeatCount = 1
        animation.repeatMode = Animation.REVERSE
        return animation
    }

    /**
     * Tells the user that this version is out of date and offers the store page of the app.
     */
    fun updateApp(context: Context) {
        AlertDialog.Builder(context)
            .setTitle("Update Available")
            .setMessage("A new version of the app is available. Please update to continue.")
            .setCancelable(false)
            .setPositiveButton("Update") { _, _ ->
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            .show()
    }

    fun customeToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
