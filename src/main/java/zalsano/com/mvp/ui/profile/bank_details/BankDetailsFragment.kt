/*
 * Lets the user edit bank account details: holder name, account number, IFSC field, a bank chosen
 * from a spinner, and two photos, a cheque-book image and a document image. Each photo comes
 * either from the camera, which writes to a file made by createImageFile, or from a content
 * picker. onActivityResult then decodes the photo, scales it, compresses it to JPEG and stores it
 * as Base64 in selectedPath1 or selectedPath2, and the save button sends these with the text
 * fields to presenter.addBankDetails. isCamera, the shared selectedImage and imageFilePath carry
 * the pending source, slot and file from the dialog to the result callback. The inner
 * ImageCompressionAsyncTask is a second route that keeps the aspect ratio, applies EXIF rotation
 * and fills the same two fields.
 */
package zalsano.com.mvp.ui.profile.bank_details

import android.Manifest
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

import zalsano.com.R
import zalsano.com.mvp.di.component.DaggerFragmentComponent
import zalsano.com.mvp.di.module.FragmentModule
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.model.Banks
import zalsano.com.mvp.ui.base.BaseFragment
import zalsano.com.mvp.utils.GPSTracker
import zalsano.com.mvp.utils.ImageLoadingUtils
import zalsano.com.mvp.utils.MySpiner
import zalsano.com.mvp.utils.SharePref
import zalsano.com.mvp.utils.Utils

/**
 * Acts as the view side of BankDetailsContract; the presenter reports back through
 * addDetailsSucessful or Error after addBankDetails runs.
 */
class BankDetailsFragment : BaseFragment(), BankDetailsContract.View {

    /**
     * Set to true by the dialog's camera button and to false by its gallery button.
     * onActivityResult reads it to choose between the file at imageFilePath and the Uri in the
     * returned intent, so it must reflect the last button pressed.
     */
    internal var isCamera: Boolean = false

    /**
     * Filled from the "banks_id" argument in initViews to preselect the spinner, then replaced by
     * the chosen bank's id when save is tapped.
     */
    internal var banks_id = ""
    /**
     * Despite the names, these hold Base64 JPEG data rather than file paths. They stay empty
     * strings until an image is chosen, and save sends whatever they hold at that moment.
     */
    internal var selectedPath1: String = ""
    internal var selectedPath2: String = ""
    /**
     * Read only by ImageCompressionAsyncTask for calculateInSampleSize, and created in
     * onCreateView, so the task can only run after the view exists.
     */
    internal lateinit var utils: ImageLoadingUtils
    internal lateinit var save: Button
    internal lateinit var category: MySpiner


    /**
     * Written by createImageFile as a side effect and read back in onActivityResult after a camera
     * capture. Each new capture overwrites it.
     */
    var imageFilePath = ""

    internal lateinit var nameEdt: EditText
    internal lateinit var accountNoEdt: EditText
    internal lateinit var accountIfsc: EditText
    internal lateinit var bankChequeIv: ImageView
    internal lateinit var documentsIv: ImageView
    internal lateinit var bankChequeTv: TextView
    internal lateinit var documentsTv: TextView
    internal lateinit var bankChequeLa: LinearLayout
    internal lateinit var documentsLa: LinearLayout


    @Inject
    lateinit var presenter: BankDetailsContract.Presenter

    @Inject
    lateinit var sharePref: SharePref

    /**
     * Assigned from the container in onCreateView; container!! throws NullPointerException if the
     * fragment is inflated without a parent. Any use before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var context: Context

    private var gpsHelper: GPSTracker? = null

    /**
     * Injection runs here, before onCreateView, so presenter and sharePref are ready when the view
     * is built. It needs activity!!, so the fragment must already be attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependency()
    }

    /**
     * context is set first because GPSTracker, ImageLoadingUtils and initViews all use it. The
     * presenter is attached before initViews wires the save button that calls it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        context = container!!.context
        val rootView = inflater.inflate(R.layout.fragment_bank_details, container, false)
        presenter.attach(this)
        gpsHelper = GPSTracker(context)
        if (!gpsHelper!!.canGetLocation())
            gpsHelper!!.showSettingsAlert()
        utils = ImageLoadingUtils(context)
        setToolBar("Update your Bank Details")
        initViews(rootView)

        return rootView
    }

    /**
     * position is SELECT_FILE1 (cheque) or SELECT_FILE2 (document). It is also the request code
     * passed to startActivityForResult, which is how onActivityResult knows which slot the
     * returned image belongs to.
     */
    private fun imagePickerDialog(position: Int) {
        val dialog_upload = Dialog(context)
        dialog_upload.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_upload.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog_upload.window!!.attributes.windowAnimations = R.style.dialog_animation_fade
        dialog_upload.setContentView(R.layout.dialog_bank_upload_photos_confirm)

        val dialoupcon_nowclick_btn = dialog_upload.findViewById<Button>(R.id.dialoupcon_nowclick_btn)
        val dialoupcon_previously_btn = dialog_upload.findViewById<Button>(R.id.dialoupcon_previously_btn)
        val dialoupcon_cancel_btn = dialog_upload.findViewById<Button>(R.id.dialoupcon_cancel_btn)

        dialoupcon_cancel_btn.setOnClickListener { dialog_upload.dismiss() }
        // Records the camera source and the slot before anything else. If permissions are missing,
        // only the permission request is made and no camera opens; onRequestPermissionsResult does
        // not launch the camera on grant, so the user taps again.
        dialoupcon_nowclick_btn.setOnClickListener {
            dialog_upload.dismiss()
            isCamera = true
            selectedImage = position
            // Below API 23 the permissions come with the install, so the camera opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkPermission()) {
                    requestPermissions(arrayOf(WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
                } else {
                    dialog_upload.dismiss()
                    selectedImage = position
                    if (position == SELECT_FILE1) {
                        try {
                            // createImageFile also sets imageFilePath, which the result handler
                            // reads. An IOException from it is caught below and shown as a toast.
                            val photoFile: File? = createImageFile()
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            // If no app can handle ACTION_IMAGE_CAPTURE, nothing is launched and
                            // no message is shown.
                            if (intent.resolveActivity(getContext()!!.packageManager) != null) {
                                // FileProvider.getUriForFile needs this authority to match a
                                // FileProvider registered for the app; it throws
                                // IllegalArgumentException otherwise.
                                val authorities = getContext()!!.packageName + ".fileprovider"
                                val imageUri = FileProvider.getUriForFile(getContext()!!, authorities, photoFile!!)
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                                try {
                                    @SuppressLint("WrongConstant")
                                    val resInfoList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                                    for (resolveInfo in resInfoList) {
                                        val packageName = resolveInfo.activityInfo.packageName
                                        context.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                // Grant the URI permissions through ClipData on API 21 and lower
                                try {
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                                        intent.clipData = ClipData.newRawUri("output", imageUri)
                                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                // selectedImage equals position at this point, so the request code
                                // is 1 for the cheque slot.
                                startActivityForResult(intent, selectedImage)
                            }
                        } catch (ex: IOException) {
                            Utils.customeToast(getContext()!!, "Could not create file!")
                        }

                    } else if (position == SELECT_FILE2) {
                        try {
                            // Uses the same file and intent as the cheque branch, but it is
                            // launched without the per-package grant loop or the ClipData step.
                            val photoFile: File? = createImageFile()
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            if (intent.resolveActivity(getContext()!!.packageManager) != null) {
                                val authorities = getContext()!!.packageName + ".fileprovider"
                                val imageUri = FileProvider.getUriForFile(getContext()!!, authorities, photoFile!!)
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                                startActivityForResult(intent, selectedImage)
                            }
                        } catch (ex: IOException) {
                            Utils.customeToast(getContext()!!, "Could not create file!")
                        }

                    }
                }
        }
        dialoupcon_previously_btn.setOnClickListener {
            dialog_upload.dismiss()
            isCamera = false
            selectedImage = position
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(intent, position)
        }
        dialog_upload.show()
        // Because the dialog is not cancellable, a back press or an outside tap leaves it open.
        // Only its three buttons close it.
        dialog_upload.setCancelable(false)

    }

    /**
     * selectedImage lives in the companion, so every instance of this fragment shares it. The
     * request codes 1 and 2 equal the slot numbers, and 200 keeps the permission callback apart
     * from them.
     */
    companion object {

        var selectedImage: Int = 0
        private var PERMISSION_REQUEST_CODE = 200
        private var SELECT_FILE1 = 1
        private var SELECT_FILE2 = 2

    }

    /**
     * Finds the views, sets the click handlers, fills the fields from the arguments and builds the
     * spinner. The adapter is set before the selection loop at the end, because setSelection needs
     * the adapter's items.
     */
    private fun initViews(rootView: View) {
        this.nameEdt = rootView.findViewById<View>(R.id.bankdetails_name_edt) as EditText
        this.accountNoEdt = rootView.findViewById<View>(R.id.bankdetails_account_no_edt) as EditText
        this.accountIfsc = rootView.findViewById<View>(R.id.bankdetails_ifsc_edt) as EditText
        this.bankChequeIv = rootView.findViewById<View>(R.id.bankdetails_upload_chequebook_iv) as ImageView
        this.documentsIv = rootView.findViewById<View>(R.id.bankdetails_upload_documents_iv) as ImageView
        this.bankChequeTv = rootView.findViewById<View>(R.id.bankdetails_upload_chequebook_tv) as TextView
        this.documentsTv = rootView.findViewById<View>(R.id.bankdetails_upload_documents_tv) as TextView
        this.bankChequeLa = rootView.findViewById<View>(R.id.bankdetails_upload_chequebook_la) as LinearLayout
        this.documentsLa = rootView.findViewById<View>(R.id.bankdetails_upload_documents_la) as LinearLayout
        save = rootView.findViewById<View>(R.id.myprofie_save_btn11) as Button
        category = rootView.findViewById<View>(R.id.video_category_spiner) as MySpiner


        // Both upload areas store the slot before opening the dialog, and the dialog buttons store
        // it again.
        this.bankChequeLa.setOnClickListener {
            selectedImage = SELECT_FILE1
            imagePickerDialog(SELECT_FILE1)
        }

        this.documentsLa.setOnClickListener {
            selectedImage = SELECT_FILE2
            imagePickerDialog(SELECT_FILE2)
        }

        // The item named "Select Bank" is the placeholder built further down, so choosing it
        // blocks saving. Otherwise the stored credentials, the three text fields, the chosen bank
        // id and both Base64 images go to the presenter. Images never picked are sent as empty
        // strings.
        save.setOnClickListener {

            // selectedItem is cast to Banks, so the adapter must hold Banks objects. A failed cast
            // here is not caught.
            if ((category.selectedItem as Banks).bank_name.equals("Select Bank")) {
                Utils.customeToast(activity!!, "Please select Bank")
            } else {
                banks_id = (category.selectedItem as Banks).bank_id
                presenter.addBankDetails(sharePref.userSecurityHash, sharePref.userLoginSalt, sharePref.userId, nameEdt.text.toString(), accountNoEdt.text.toString(), banks_id, accountIfsc.text.toString(), selectedPath1, selectedPath2)
            }
        }

        try {
            category.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    try {
                        if ((category.selectedItem as Banks).bank_name.equals("Select Bank")) {
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Each field is filled in its own try, so one failure does not skip the others.
            nameEdt.setText("" + arguments!!.getString("user_bank_account_name"))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            accountNoEdt.setText("" + arguments!!.getString("user_bank_account_number"))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            accountIfsc.setText("" + arguments!!.getString("user_bank_account_ifsc"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            arguments!!.getString("user_bank_account_image1")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            arguments!!.getString("user_bank_account_image2")
        } catch (e: Exception) {
            e.printStackTrace()
        }



        // Outside any try: the arguments bundle and its "banks_id" entry must both exist, or
        // initViews throws here.
        banks_id = arguments!!.getString("banks_id")!!
        try {

            // This placeholder has only a name. The save check compares the selected item's name
            // against this same text.
            val banks = Banks()
            banks.bank_name = "Select Bank"

            var spinnerAdapter = BankAdapter(context, R.layout.home_spinner_row, Constant.bankList, banks, true)
            category.setAdapter(spinnerAdapter)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Selects the index in Constant.bankList whose bank_id equals banks_id. If several
            // match, the last one wins; if none matches, the spinner keeps its default selection.
            for (x in 0..Constant.bankList.size - 1) {
                if (Constant.bankList.get(x).bank_id.equals(banks_id)) {
                    category.setSelection(x)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * After the toast, onBackPressed leaves this screen.
     */
    override fun addDetailsSucessful(msg: String) {
        Utils.customeToast(context, msg)
        activity!!.onBackPressed()
    }

    override fun getBankNames() {

    }


    /**
     * Only shows the message; the form and the picked images stay as they are, so the user can
     * retry.
     */
    override fun Error(msg: String) {
        Utils.customeToast(context, msg)


    }


    /**
     * The request code picks the slot and isCamera picks the source. Either way the image is
     * stretched to exactly 600x700 without keeping its aspect ratio, so a 4000x3000 photo is
     * squeezed horizontally. It is then compressed to JPEG at quality 70 and encoded with
     * Base64.DEFAULT, which inserts line breaks into the text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("", "......vvvvvv-=" + resultCode)

        // Nothing to read when the camera or the picker was cancelled
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == SELECT_FILE1) {
            if (isCamera) {
                val imgFile = File(imageFilePath)

                // If the camera left no file, the slot keeps its previous image and value.
                if (imgFile.exists()) {
                    val myBitmap = BitmapFactory.decodeStream(activity!!.getContentResolver().openInputStream(Uri.fromFile(imgFile)))
                    val scaled = Bitmap.createScaledBitmap(myBitmap, 600, 700, false)

                    val baos = ByteArrayOutputStream()
                    scaled.compress(Bitmap.CompressFormat.JPEG, 70, baos)
                    bankChequeIv.setImageBitmap(scaled)
                    selectedPath1 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
                }

            } else {
                val imageUri = activity!!.getContentResolver()

                // The picker must return a data Uri; data?.getData()!! throws if it is missing.
                val myBitmap = BitmapFactory.decodeStream(imageUri.openInputStream(data?.getData()!!))
                val scaled = Bitmap.createScaledBitmap(myBitmap, 600, 700, false)

                val baos = ByteArrayOutputStream()
                scaled.compress(Bitmap.CompressFormat.JPEG, 70, baos)
                bankChequeIv.setImageBitmap(scaled)
                selectedPath1 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
            }

        } else if (requestCode == SELECT_FILE2) {

            if (isCamera) {
                val imgFile = File(imageFilePath)

                if (imgFile.exists()) {
                    val myBitmap = BitmapFactory.decodeStream(activity!!.getContentResolver().openInputStream(Uri.fromFile(imgFile)))
                    val scaled = Bitmap.createScaledBitmap(myBitmap, 600, 700, false)

                    val baos = ByteArrayOutputStream()
                    scaled.compress(Bitmap.CompressFormat.JPEG, 70, baos)
                    documentsIv.setImageBitmap(scaled)
                    selectedPath2 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
                }

            } else {
                // Same steps as the cheque gallery branch, but the result goes to documentsIv and
                // selectedPath2.
                val imageUri = activity!!.getContentResolver()

                val myBitmap = BitmapFactory.decodeStream(imageUri.openInputStream(data?.getData()!!))
                val scaled = Bitmap.createScaledBitmap(myBitmap, 600, 700, false)

                val baos = ByteArrayOutputStream()
                scaled.compress(Bitmap.CompressFormat.JPEG, 70, baos)
                documentsIv.setImageBitmap(scaled)
                selectedPath2 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
            }

        }

    }

    /**
     * Returns the DATA column of the last row of the MediaStore image query, sorted by _ID so the
     * newest image is last. If the query has no rows, the path is empty.
     */
    fun getCameraImagePath(): String {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = activity!!.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media._ID)
        // The column index is looked up before the empty check, so a cursor without the DATA
        // column throws even when it has no rows.
        val column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        if (!cursor.moveToLast()) return ""

        return cursor.getString(column_index)

    }

    /**
     * Looks the path up in two queries. The first reads column 0 of the given Uri and keeps the
     * text after the last ':', so "image:42" becomes "42"; text with no ':' is kept whole because
     * lastIndexOf gives -1. The second query finds the MediaStore image whose _id matches and
     * returns its DATA column. Both cursors must have a row, since moveToFirst is not checked and
     * getString on an empty cursor throws.
     */
    fun getImagePath(selectedImageUri: Uri?): String {

        var path: String
        var completePath: String
        var cr: ContentResolver = activity!!.getContentResolver();
        var cursor = cr.query(selectedImageUri!!, null, null, null, null)
        cursor!!.moveToFirst()

        path = cursor.getString(0);

        var start = path.lastIndexOf(":") + 1;
        path = path.substring(start)
        cursor.close()

        cursor = activity!!.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "_id = ? ", arrayOf(path), null);
        cursor!!.moveToFirst();

        completePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        cursor.close();

        return completePath;
    }


    /**
     * activity!! requires the fragment to be attached; onCreate satisfies this.
     */
    private fun injectDependency() {
        DaggerFragmentComponent.builder()
                .fragmentModule(FragmentModule(activity!!))
                .build()
                .inject(this)
    }


    /**
     * The entries of grantResults follow the order of the request: index 0 is storage and index 1
     * is camera. If either is denied and the system allows a rationale for CAMERA, the dialog's OK
     * button asks for both again. When both are granted, or no rationale is allowed, nothing
     * further happens here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.size > 0) {

            val storageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED
            val cameraAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED


            if (!storageAccepted || !cameraAccepted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        showMessageOKCancel("You need to allow access to both the permissions",
                                DialogInterface.OnClickListener { dialog, which ->
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions(arrayOf(WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                                                PERMISSION_REQUEST_CODE)
                                    }
                                })
                        return
                    }
                }
            }
        }


    }

    /**
     * createTempFile adds a unique string between the prefix and ".jpg", so two captures in the
     * same second still get different files. The file goes in the app's own external Pictures
     * directory, which is created if it is missing.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? = getContext()!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        if (!storageDir!!.exists()) {
            storageDir.mkdirs()
        }

        return File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        ).apply {
            imageFilePath = absolutePath
        }


    }

    /**
     * Returns true only when both permissions are granted. A missing one makes the caller request
     * both together.
     */
    private fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE)
        val result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)

        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The Cancel button has no listener, so it only closes the alert.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show()
    }


    /**
     * position selects the slot to fill. The file path is passed as params[0] to execute.
     * doInBackground returns null whatever compressImage produces.
     */
    inner class ImageCompressionAsyncTask(var position: Int) : AsyncTask<String, Void, String>() {

        override fun doInBackground(vararg params: String): String? {

            compressImage(params[0])
            return null
        }

        /**
         * Decodes the file twice: first bounds only, to get the size, then a sampled decode. It
         * draws the result onto a canvas of the target size, rotates it according to EXIF,
         * compresses it to JPEG at quality 80, then shows and stores it as Base64.
         */
        fun compressImage(filePath: String): String {

            var scaledBitmap: Bitmap? = null

            val options = BitmapFactory.Options()

            //      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
            //      you try the use the bitmap here, you will get null.
            options.inJustDecodeBounds = true
            // With inJustDecodeBounds set, this returns null and only fills outWidth and
            // outHeight.
            var bmp = BitmapFactory.decodeFile(filePath, options)

            var actualHeight = options.outHeight
            var actualWidth = options.outWidth

            var imgRatio = 0.toFloat()
            var maxHeight = 780.toFloat()
            var maxWidth = 812.toFloat()
            var maxRatio: Float
            try {
                // max height and width of the compressed image are 780 and 812

                imgRatio = actualWidth.toFloat() / actualHeight
                maxRatio = maxWidth / maxHeight


            } catch (e: Exception) {
                e.printStackTrace()
                // Float division does not throw, so this fallback to 0 is not reached.
                maxRatio = 0f
            }

            //      width and height values are set maintaining the aspect ratio of the image

            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (imgRatio < maxRatio) {
                    imgRatio = maxHeight / actualHeight
                    actualWidth = (imgRatio * actualWidth).toInt()
                    actualHeight = maxHeight.toInt()
                } else if (imgRatio > maxRatio) {
                    imgRatio = maxWidth / actualWidth
                    actualHeight = (imgRatio * actualHeight).toInt()
                    actualWidth = maxWidth.toInt()
                } else {
                    actualHeight = maxHeight.toInt()
                    actualWidth = maxWidth.toInt()

                }
            }

            //      setting inSampleSize value allows to load a scaled down version of the original image

            options.inSampleSize = this@BankDetailsFragment.utils.calculateInSampleSize(options, actualWidth, actualHeight)

            //      inJustDecodeBounds set to false to load the actual bitmap
            options.inJustDecodeBounds = false

            //      this options allow android to claim the bitmap memory if it runs low on memory
            options.inDither = false
            options.inPurgeable = true
            options.inInputShareable = true
            options.inTempStorage = ByteArray(16 * 1024)

            try {
                //          load the bitmap from its path
                bmp = BitmapFactory.decodeFile(filePath, options)
            } catch (exception: OutOfMemoryError) {
                exception.printStackTrace()
            }

            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
            } catch (exception: OutOfMemoryError) {
                exception.printStackTrace()
            }

            // After the sampled decode, outWidth and outHeight hold the decoded size. If that
            // decode is 1000 px wide and the target is 812, ratioX is 0.812.
            val ratioX = actualWidth / options.outWidth.toFloat()
            val ratioY = actualHeight / options.outHeight.toFloat()
            val middleX = actualWidth / 2.0f
            val middleY = actualHeight / 2.0f

            val scaleMatrix = Matrix()
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

            val canvas = Canvas(scaledBitmap!!)
            canvas.setMatrix(scaleMatrix)
            // The bitmap is drawn centred on the canvas, and the matrix scales around the same
            // centre, so the drawn image fills the target canvas exactly.
            canvas.drawBitmap(bmp, middleX - bmp.width / 2, middleY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))

            //      check the rotation of the image and display it properly
            var exif: ExifInterface
            try {
                exif = ExifInterface(filePath)

                val orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, 0)
                Log.d("EXIF", "Exif: " + orientation)
                var matrix = Matrix()
                // These are the EXIF orientation codes for 90°, 180° and 270° rotation. A missing
                // tag reads as 0 and, like any other value, leaves the matrix at identity, but the
                // bitmap is still copied below.
                if (orientation == 6) {
                    matrix.postRotate(90f)
                    Log.d("EXIF", "Exif: " + orientation)
                } else if (orientation == 3) {
                    matrix.postRotate(180f)
                    Log.d("EXIF", "Exif: " + orientation)
                } else if (orientation == 8) {
                    matrix.postRotate(270f)
                    Log.d("EXIF", "Exif: " + orientation)
                }
                // A 90° or 270° turn swaps the dimensions, so 812x609 becomes 609x812.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                val out = ByteArrayOutputStream()
                scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, out)

                val byteArray = out.toByteArray()
                // The preview is decoded from the compressed bytes, so the ImageView shows the
                // same JPEG that gets encoded.
                val preview = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)


                if (position == SELECT_FILE1) {


                    // ImageView changes are posted to the UI thread. The field assignment after
                    // them runs at once on the background thread, without waiting for the post.
                    activity!!.runOnUiThread(Runnable {
                        try {


                            bankChequeIv.setImageBitmap(preview)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    })
                    this@BankDetailsFragment.selectedPath1 = Base64.encodeToString(byteArray, Base64.DEFAULT)


                }

                // A separate if rather than else, but position holds only one value, so at most
                // one slot is filled.
                if (position == SELECT_FILE2) {


                    activity!!.runOnUiThread(Runnable {
                        try {


                            documentsIv.setImageBitmap(preview)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    })
                    this@BankDetailsFragment.selectedPath2 = Base64.encodeToString(byteArray, Base64.DEFAULT)


                }


            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Returns the input path unchanged; the compressed data only reaches the fragment
            // through the fields set above.
            return filePath
        }

        /**
         * Uses the same two-query lookup as getImagePath, but takes the Uri as a string and uses
         * the fragment's context. The same empty-cursor and colon rules apply.
         */
        private fun getRealPathFromURI(contentURI: String): String {
            val contentUri = Uri.parse(contentURI)
            val documentCursor = this@BankDetailsFragment.context.getContentResolver().query(contentUri, null, null, null, null)
            var path: String
            documentCursor!!.moveToFirst();
            var documentId = documentCursor.getString(0);
            var start = documentId.lastIndexOf(":") + 1;
            documentId = documentId.substring(start);
            documentCursor.close();

            val cursor = this@BankDetailsFragment.context.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "_id = ? ", arrayOf(documentId), null);
            cursor!!.moveToFirst();

            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            cursor.close();


            return path
        }


    }


}
