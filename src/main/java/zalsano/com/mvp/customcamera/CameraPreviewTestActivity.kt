/*
 * Opens the camera in onCreate and starts its preview once the SurfaceView's surface exists,
 * stopping it when the surface goes away. A capture click asks only for the JPEG callback, writes
 * those bytes to a file named from the clock, and registers the file path with MediaStore before
 * finishing. Every callback shares the one camera field, which onDestroy releases.
 */
package zalsano.com.mvp.customcamera

import android.app.Activity
import android.content.ContentValues
import android.hardware.Camera
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.Button

import java.io.File
import java.io.FileOutputStream

import zalsano.com.R

/**
 * Shows the camera preview and takes one photo with the Capture button. The photo is saved to the
 * app's pictures folder and added to MediaStore, where RegisterFragment picks the newest image;
 * then the activity finishes.
 */
class CameraPreviewTestActivity : Activity(), SurfaceHolder.Callback {

    /**
     * Null before onCreate and after onDestroy, and Camera.open can also return null; every use
     * goes through ?. so these cases do nothing.
     */
    private var camera: Camera? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_preview)
        val preview = findViewById<SurfaceView>(R.id.camera_preview)
        preview.holder.addCallback(this)
        camera = Camera.open()
        findViewById<Button>(R.id.camera_capture_btn).setOnClickListener {
            // The shutter and raw callbacks are null, so data holds the encoded JPEG bytes, and
            // finish runs only after the file is saved.
            camera?.takePicture(null, null, Camera.PictureCallback { data, _ ->
                savePicture(data)
                finish()
            })
        }
    }

    private fun savePicture(data: ByteArray) {
        // The name carries the current time in milliseconds, e.g. IMG_12345.jpg when the clock
        // reads 12345, so shots taken in different milliseconds get different files.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg")
        // use closes the stream even if write throws.
        FileOutputStream(file).use { it.write(data) }
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DATA, file.absolutePath)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The preview needs a surface to draw on, which is why it starts here and not in onCreate.
        camera?.setPreviewDisplay(holder)
        camera?.startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.stopPreview()
    }

    override fun onDestroy() {
        // Releasing frees the camera for other users, and nulling the field turns any later
        // camera?. call into a no-op.
        camera?.release()
        camera = null
        super.onDestroy()
    }
}
