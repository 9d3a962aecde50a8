/*
 * Shows the user's cached profile in an edit form, lets the user change it, and sends the changes
 * through the injected presenter. Values are read from SharePref into the views, and the same
 * views are written back to SharePref only after the presenter reports a successful update. A
 * pincode lookup through the presenter fills the state, district and pincode id. A camera capture
 * is saved to a FileProvider file, then scaled and turned into Base64 JPEG text for the update
 * call. Dependencies must be injected in onCreate before onCreateView, and views must be bound
 * before getData writes to them.
 */
package zalsano.com.mvp.ui.profile

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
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
import zalsano.com.mvp.ui.base.BaseFragment
import zalsano.com.mvp.ui.profile.bank_details.BankDetailsFragment
import zalsano.com.mvp.utils.GPSTracker
import zalsano.com.mvp.utils.ImageLoadingUtils
import zalsano.com.mvp.utils.SharePref
import zalsano.com.mvp.utils.Utils

/**
 * Acts as the presenter's view. The presenter answers through updateProfileSucessful,
 * updateProfileUnSucessful, updateStateID, getProfile and Error, and each of these reads or writes
 * the fields below.
 */
class MyProfileFragment : BaseFragment(), MyProfileContract.View {

    /**
     * Injected in onCreate and attached in onCreateView, before initViews sends the first
     * getProfile request, so that the answer has a view to reach.
     */
    @Inject
    lateinit var presenter: MyProfileContract.Presenter
    /**
     * Set from the container in onCreateView, and used for permission checks, toasts, dialogs and
     * the content resolver; reading it before then throws UninitializedPropertyAccessException.
     */
    override lateinit var context: Context
    internal lateinit var nameEdt: EditText
    internal lateinit var user_address1Edt: EditText
    internal lateinit var user_address2Edt: EditText
    internal lateinit var user_address3Edt: EditText
    internal lateinit var landmarkEdt: EditText
    internal lateinit var cityEdt: EditText
    internal lateinit var state_Edt: EditText
    internal lateinit var pincode_idEdt: EditText
    internal lateinit var mobile_no: EditText
    internal lateinit var district: EditText
    internal lateinit var save: Button
    internal lateinit var bankdetails: Button
    internal lateinit var cancelTitle: TextView
    /**
     * Rebuilt on every onCreateView; here it is used only to offer the location settings alert.
     */
    private var gpsHelper: GPSTracker? = null
    /**
     * Set by createImageFile to the absolute path of the file the camera writes into, and read
     * back in onActivityResult to find the photo.
     */
    var imageFilePath: String = ""
    internal lateinit var image_iv: ImageView
    internal lateinit var utils: ImageLoadingUtils
    internal lateinit var image_la: LinearLayout
    internal lateinit var text_iv: TextView
    /**
     * These six bank values are filled only by the getProfile callback and are only forwarded in a
     * Bundle to BankDetailsFragment. They stay empty strings until that callback arrives.
     */
    var user_bank_account_name = ""
    var user_bank_account_number = ""
    var banks_id = ""
    var user_bank_account_ifsc = ""
    var user_bank_account_image1 = ""
    var user_bank_account_image2 = ""
    /**
     * Passed as the image argument of updateProfile. It stays empty until a capture returns OK.
     * After that it holds Base64 JPEG text; a missing captured file leaves it unchanged.
     */
    internal var selectedPath1: String = ""
    /**
     * Filled only by updateStateID after a pincode lookup, and saved to SharePref on a successful
     * update; it stays empty if no lookup answered.
     */
    internal var state_id: String = ""
    /**
     * Sent to updateProfile instead of the typed pincode text. It starts from the cached SharePref
     * value and is replaced by each lookup result.
     */
    internal var pincode_id: String = ""
    @Inject
    lateinit var sharePref: SharePref

    /**
     * SELECT_FILE1 is the request code given to startActivityForResult. selectedImage lives in the
     * companion, so every instance of this fragment shares it. PERMISSION_REQUEST_CODE links
     * requestPermissions to the branch in onRequestPermissionsResult.
     */
    companion object {
        private val SELECT_FILE1 = 0
        var selectedImage = 0
        private var PERMISSION_REQUEST_CODE = 200
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which uses presenter and sharePref at once.
        injectDependency()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null container makes the !! throw, so this fragment has to be inflated into a parent.
        context = container!!.getContext()
        var rootView = inflater.inflate(R.layout.fragment_profile, container, false)
        presenter.attach(this)
        gpsHelper = GPSTracker(context)
        // Only shows the settings alert when location is unavailable; the profile flow goes on
        // either way.
        if (!gpsHelper!!.canGetLocation()) {
            gpsHelper!!.showSettingsAlert()
        }
        utils = ImageLoadingUtils(context)
        setToolBar("My Profile")
        // initViews has to run before getData, because getData writes to the lateinit views it
        // binds.
        initViews(rootView)
        getData()
        return rootView
    }

    override fun onPause() {
        super.onPause()
        try {
            // cancelTitle is a lateinit that initViews does not bind, so the try keeps an unset
            // value from breaking the lifecycle; the exception is only printed.
            cancelTitle.setVisibility(View.GONE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Mirrors onPause: the title is shown while this fragment is resumed and hidden when
            // it pauses.
            cancelTitle.setVisibility(View.VISIBLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the cached profile into the form. The mapping is shifted: the first address field
     * shows the firm name, the second shows userAddress1 and the third shows userAddress2. Both
     * city and district show userAddressCity. Because getProfile calls this again, any unsaved
     * edits are replaced by the cached values.
     */
    private fun getData() {
        nameEdt.setText("" + sharePref.userName)
        user_address1Edt.setText("" + sharePref.userFirmName)
        user_address2Edt.setText("" + sharePref.userAddress1)
        user_address3Edt.setText("" + sharePref.userAddress2)
        landmarkEdt.setText("" + sharePref.userAddressLandmark)
        cityEdt.setText("" + sharePref.userAddressCity)
        pincode_idEdt.setText("" + sharePref.pincode)
        mobile_no.setText("" + sharePref.userMobile)
        state_Edt.setText("" + sharePref.statesName)
        district.setText("" + sharePref.userAddressCity)
        // Restores the cached pincode id, so that saving without a new lookup still sends an id.
        pincode_id = sharePref.pincodeId
    }

    /**
     * Shrinks and rotates a photo off the main thread. Only position 1 shows the result and stores
     * it in selectedPath1; any other position only does the work.
     */
    inner class ImageCompressionAsyncTask(var position: Int) : AsyncTask<String, Void, String>() {

        override fun doInBackground(vararg params: String): String? {
            // The returned path is dropped, and the task result is always null.
            compressImage(params[0])
            return null
        }

        /**
         * Decodes twice: first for bounds only, then downsampled. It draws the image into a bitmap
         * of the target size, rotates it from EXIF, and encodes it as JPEG at quality 80. It
         * returns the input path unchanged.
         */
        fun compressImage(imageUri: String): String {

            var scaledBitmap: Bitmap? = null
            var filePath: String = imageUri

            val options = BitmapFactory.Options()
            // With this flag set, decodeFile only fills outWidth and outHeight, so bmp is null
            // here.
            options.inJustDecodeBounds = true
            var bmp = BitmapFactory.decodeFile(filePath, options)

            var actualHeight = options.outHeight
            var actualWidth = options.outWidth
            var imgRatio = 0f
            var maxHeight = 780.0f
            var maxWidth = 812.0f
            var maxRatio: Float
            try {
                imgRatio = actualWidth.toFloat() / actualHeight
                maxRatio = maxWidth / maxHeight
            } catch (e: Exception) {
                e.printStackTrace()
                // Float division does not throw, so this fallback to 0 is not reached.
                maxRatio = 0f
            }

            // Fit the image into maxWidth x maxHeight, keeping its aspect ratio
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                // Example: a 4000x3000 photo has ratio 1.333 against 812/780 ≈ 1.041, so the width
                // branch gives 812 wide and 0.203 × 3000 ≈ 609 high. A 3000x4000 photo has ratio
                // 0.75, so the height branch gives 780 high and 0.195 × 3000 = 585 wide.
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

            // Decoding a sampled-down image keeps memory low; ImageLoadingUtils works out the
            // factor from the bounds and the target size.
            options.inSampleSize = utils.calculateInSampleSize(options, actualWidth, actualHeight)
            options.inJustDecodeBounds = false
            options.inDither = false
            options.inPurgeable = true
            options.inInputShareable = true
            // A 16 KB scratch buffer that the decoder reuses for this decode.
            options.inTempStorage = ByteArray(16 * 1024)

            try {
                bmp = BitmapFactory.decodeFile(filePath, options)
            } catch (exception: OutOfMemoryError) {
                exception.printStackTrace()
            }

            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
            } catch (exception: OutOfMemoryError) {
                exception.printStackTrace()
            }

            // After the real decode, outWidth and outHeight hold the sampled size. Example: a
            // 4000-wide image sampled by 4 decodes to 1000 wide, so ratioX = 812 / 1000 = 0.812,
            // which fits it to the target width.
            val ratioX = actualWidth / options.outWidth.toFloat()
            val ratioY = actualHeight / options.outHeight.toFloat()
            val middleX = actualWidth / 2.0f
            val middleY = actualHeight / 2.0f

            val scaleMatrix = Matrix()
            // Scaling about the centre while drawing the bitmap centred at the same point makes
            // the drawn image fill the canvas exactly.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

            val canvas = Canvas(scaledBitmap!!)
            canvas.setMatrix(scaleMatrix)
            canvas.drawBitmap(bmp, middleX - bmp.width / 2, middleY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))

            try {

                // The EXIF tag is read from the original file, and 0 is used when the tag is
                // absent, which leads to no rotation.
                var orientation = ExifInterface(filePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                Log.d("EXIF", "Exif: $orientation")

                var matrix = Matrix()
                // Each of the three codes maps to a fixed rotation; any other value leaves the
                // matrix as identity, so the copy below keeps the image as it is.
                if (orientation == 6) {
                    matrix.postRotate(90f)
                    Log.d("EXIF", "Exif: $orientation")
                } else if (orientation == 3) {
                    matrix.postRotate(180f)
                    Log.d("EXIF", "Exif: $orientation")
                } else if (orientation == 8) {
                    matrix.postRotate(270f)
                    Log.d("EXIF", "Exif: $orientation")
                }
                // Rotation by 90 or 270 swaps width and height in the new bitmap.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap!!, 0, 0, scaledBitmap!!.width, scaledBitmap!!.height,
                    matrix, true)
            } catch (e: IOException) {
                e.printStackTrace()
            }


            try {
                val out = ByteArrayOutputStream()
                scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, out)
                val bytes = out.toByteArray()
                // The preview is decoded from the compressed bytes, so the view shows exactly what
                // will be uploaded.
                val preview = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                if (position == 1) {
                    // doInBackground runs off the main thread, and views may only be touched on
                    // the UI thread, so the update is posted there.
                    activity!!.runOnUiThread(object : Runnable {
                        override fun run() {
                            try {
                                image_iv.setImageBitmap(preview)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    })
                    // Written from the background thread; save sends whatever value is present at
                    // the moment of the click.
                    selectedPath1 = Base64.encodeToString(bytes, Base64.DEFAULT)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            return filePath
        }

        /**
         * Resolves a content URI to a file path in two queries. Column 0 of the first row is taken
         * as a document id, and the text after its last ':' becomes the image _ID; for example,
         * "image:42" gives "42". MediaStore is then queried for the DATA column of that _ID.
         */
        private fun getRealPathFromURI(contentURI: String): String {
            val contentUri = Uri.parse(contentURI)
            var cursor = context.getContentResolver().query(contentUri, null, null, null, null)!!
            cursor.moveToFirst()
            val document_id = cursor.getString(0)
            val id = document_id.substring(document_id.lastIndexOf(":") + 1)
            cursor.close()
            cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Media._ID + " = ? ", arrayOf(id), null
            )!!
            cursor.moveToFirst()
            val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            cursor.close()
            return path
        }
    }

    /**
     * Binds every view, wires the photo, bank, save and pincode listeners, and sends the profile
     * request last.
     */
    private fun initViews(rootView: View?) {
        nameEdt = rootView!!.findViewById(R.id.myprofie_name_edt)
        user_address1Edt = rootView.findViewById(R.id.myprofie_address1_edt)
        user_address2Edt = rootView.findViewById(R.id.myprofie_address2_edt)
        user_address3Edt = rootView.findViewById(R.id.myprofie_address3_edt)
        landmarkEdt = rootView.findViewById(R.id.myprofie_landmark_edt)
        cityEdt = rootView.findViewById(R.id.myprofie_city_edt)
        state_Edt = rootView.findViewById(R.id.myprofie_state_edt)
        pincode_idEdt = rootView.findViewById(R.id.myprofie_pincode_edt)
        district = rootView.findViewById(R.id.myprofie_district_edt)
        mobile_no = rootView.findViewById(R.id.myprofie_mobile_no_edt)
        save = rootView.findViewById(R.id.myprofie_save_btn11)
        bankdetails = rootView.findViewById(R.id.myprofie_bandetails_btn)
        image_iv = rootView.findViewById(R.id.mechanic_registration_image_iv)
        text_iv = rootView.findViewById(R.id.mechanic_registration_text_tv)
        image_la = rootView.findViewById(R.id.mechanic_registration_image_upload_la)
        image_la.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                selectedImage = SELECT_FILE1
                // Below API 23 the permissions come with the install, so the camera opens at once.
                    // Without both permissions the tap only requests them. The user has to tap
                    // again after granting to open the camera.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkPermission()) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                            ),
                            PERMISSION_REQUEST_CODE
                        )
                    } else {
                        try {

                            // Also sets imageFilePath as a side effect, which onActivityResult
                            // relies on to find the photo once the camera returns.
                            var photoFile = createImageFile()

                            var cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            // If no app can handle the capture intent, the tap does nothing and
                            // shows no message.
                            if (cameraIntent.resolveActivity(getContext()!!.getPackageManager()) != null) {
                                // The authority is the package name plus ".fileprovider";
                                // getUriForFile throws IllegalArgumentException if no provider
                                // with that authority covers this directory.
                                var photoUri = FileProvider.getUriForFile(
                                    getContext()!!, getContext()!!.getPackageName() + ".fileprovider",
                                    photoFile!!
                                )
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                                try {
                                    // Grants read and write on the URI to every activity that
                                    // matches the intent, so whichever camera app the user picks
                                    // can write the file.
                                    var resInfoList = context.getPackageManager()
                                        .queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)

                                    for (resolveInfo in resInfoList) {
                                        var packageName = resolveInfo.activityInfo.packageName
                                        context.grantUriPermission(
                                            packageName,
                                            photoUri,
                                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        )
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                try {
                                    // On Lollipop and below, the grant is carried by ClipData
                                    // together with the intent flags.
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                                        var clip = ClipData.newRawUri("output", photoUri)
                                        cameraIntent.setClipData(clip)
                                        cameraIntent.addFlags(
                                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        )
                                    }

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // The request code is selectedImage (0 after this tap);
                                // onActivityResult does not check the code.
                                startActivityForResult(cameraIntent, selectedImage)
                            }


                        } catch (ex: IOException) {
                            // Only an IOException from creating the file gives this toast; other
                            // failures are not caught here.
                            Utils.customeToast(getContext()!!, "Could not create file!")
                        }

                    }
            }
        })
        bankdetails.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Hands the bank values from the last getProfile callback to BankDetailsFragment;
                // before that callback they are all empty strings.
                var bundle: Bundle = Bundle()

                bundle.putString("user_bank_account_name", user_bank_account_name)
                bundle.putString("user_bank_account_number", user_bank_account_number)
                bundle.putString("banks_id", banks_id)
                bundle.putString("user_bank_account_ifsc", user_bank_account_ifsc)
                bundle.putString("user_bank_account_image1", user_bank_account_image1)
                bundle.putString("user_bank_account_image2", user_bank_account_image2)
                changeFragment(BankDetailsFragment(), "MyProfileFragment", bundle)
            }

        })

        save.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Sends the stored security hash, salt and user id with the form values. Note the
                // choices: cityEdt is sent as the city, district is not sent, the pincode is sent
                // as pincode_id rather than the typed text, and selectedPath1 is empty unless a
                // photo was taken.
                presenter.updateProfile(
                    sharePref.userSecurityHash,
                    sharePref.userLoginSalt,
                    sharePref.userId,
                    nameEdt.text.toString(),
                    mobile_no.text.toString(),
                    user_address1Edt.text.toString(),
                    user_address2Edt.text.toString(),
                    user_address3Edt.text.toString(),
                    landmarkEdt.text.toString(),
                    cityEdt.text.toString(),
                    pincode_id,
                    selectedPath1
                )
            }

        })
        pincode_idEdt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(mEdit: Editable) {
                // A lookup fires each time an edit leaves exactly 6 characters. For example,
                // deleting one digit of a full pincode and typing another gives a second lookup.
                if (mEdit.length == 6) {
                    try {
                        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(pincode_idEdt.getApplicationWindowToken(), 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The answer comes back through updateStateID, or through Error.
                    presenter.stateByPincode(pincode_idEdt.text.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        pincode_idEdt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // The Next key also hides the keyboard and runs the lookup, whatever the length.
                // Returning true consumes the action, so focus does not move on.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    presenter.stateByPincode(
                        pincode_idEdt.text.toString()
                    )
                    return true
                }
                return false
            }
        })
        // The answer arrives in the getProfile override below, which stores the bank values and
        // refreshes the form.
        presenter.getProfile(
            sharePref.userSecurityHash,
            sharePref.userLoginSalt,
            sharePref.userId
        )
    }

    /**
     * Runs after the server accepts the update. Each SharePref write has its own try, so one
     * failing setter does not skip the rest. The district text is stored as userAddressCity, while
     * cityEdt is not stored.
     */
    override fun updateProfileSucessful(s: String) {
        try {
            sharePref.userName = nameEdt.text.toString()
            sharePref.userFirmName = user_address1Edt.text.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {

            sharePref.userMobile = mobile_no.text.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {

            sharePref.userAddressCity = district.text.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {

            sharePref.statesName = state_Edt.text.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {

            sharePref.statesId = state_id
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {

            sharePref.pincodeId = pincode_id
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {

            sharePref.pincode = pincode_idEdt.text.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {

            sharePref.userAddress1 = user_address2Edt.text.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {

            sharePref.userAddress2 = user_address3Edt.text.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {

            sharePref.userAddressLandmark = landmarkEdt.text.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Utils.customeToast(context, s)
        // Leaves this screen once the cache has been updated.
        activity!!.onBackPressed()
    }

    override fun updateProfileUnSucessful(s: String) {
        Utils.customeToast(context, s)
    }

    /**
     * Updates the shown state and district, and the two ids that save and the success cache use.
     */
    override fun updateStateID(state_name: String, state_id: String, pincode_id: String, district_name: String) {
        this.state_Edt.setText(state_name)
        this.district.setText(district_name)
        this.state_id = state_id
        this.pincode_id = pincode_id
    }

    override fun Error(s: String) {
        Utils.customeToast(context, s)
    }

    /**
     * Keeps the bank values for the bank details screen, then re-reads the form from SharePref.
     */
    override fun getProfile(
        user_bank_account_name: String,
        user_bank_account_number: String,
        banks_id: String,
        user_bank_account_ifsc: String,
        user_bank_account_image1: String,
        user_bank_account_image2: String
    ) {
        this.user_bank_account_name = user_bank_account_name
        this.user_bank_account_number = user_bank_account_number
        this.banks_id = banks_id
        this.user_bank_account_ifsc = user_bank_account_ifsc
        this.user_bank_account_image1 = user_bank_account_image1
        this.user_bank_account_image2 = user_bank_account_image2
        getData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("", "......vvvvvv-=" + resultCode)

        // A cancelled capture leaves selectedPath1 unchanged.
        if (resultCode == Activity.RESULT_OK) {

            // Reads the photo from the path createImageFile stored, not from the result Intent; if
            // no file exists there, selectedPath1 keeps its previous value.
            val imgFile = File(imageFilePath)

            if (imgFile.exists()) {
                // Scales to exactly 600x700 without keeping the aspect ratio; for example, a
                // 4000x3000 photo is stretched to that size.
                var bitmap: Bitmap = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeStream(activity!!.getContentResolver().openInputStream(Uri.fromFile(imgFile))),
                    600, 700, false
                )
                val baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos)

                // The view shows the scaled bitmap before JPEG compression, while the Base64 text
                // holds the quality-70 JPEG.
                image_iv.setImageBitmap(bitmap)
                selectedPath1 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
            }

        }

    }

    /**
     * Queries all external images sorted by ascending _ID, so the last row is the one with the
     * highest _ID.
     */
    fun getCameraImagePath(): String {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = activity!!.managedQuery(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
            null, MediaStore.Images.Media._ID
        )
        val column_index_data = cursor
            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        // Takes the last row by _ID, the newest image, and returns its DATA column, or "" when the
        // store is empty.
        if (!cursor.moveToLast()) return ""
        return cursor.getString(column_index_data)
    }

    private fun injectDependency() {
        // Needs an attached activity; in onCreate one is always present.
        DaggerFragmentComponent.builder()
            .fragmentModule(FragmentModule(activity!!))
            .build()
            .inject(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Results come in the order the permissions were requested: index 0 is storage and
            // index 1 is camera.
            PERMISSION_REQUEST_CODE -> if (grantResults.size > 0) {

                val storageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val cameraAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED

                // If either permission is denied and the system advises a rationale for CAMERA, a
                // dialog offers to ask again. If no rationale applies, nothing is shown.
                if (!storageAccepted || !cameraAccepted) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            showMessageOKCancel("You need to allow access to both the permissions",
                                DialogInterface.OnClickListener { dialog, which ->
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions(
                                            arrayOf(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.CAMERA
                                            ),
                                            PERMISSION_REQUEST_CODE
                                        )
                                    }
                                })
                        }
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // The prefix is JPEG_ plus the timestamp plus an underscore. createTempFile then adds
        // random digits and ".jpg", so two taps in the same second still get separate files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())

        val imageFileName = "JPEG_" + timeStamp + "_"


        // Uses the app's own pictures directory on external storage and creates it if it is
        // absent.
        val storageDir = getContext()!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (!storageDir!!.exists()) {
            storageDir.mkdirs()
        }
        val image = File.createTempFile(imageFileName,
            ".jpg",
            storageDir
        )
        imageFilePath = image.absolutePath
        return image
    }

    /**
     * Returns true only when both storage write and camera are granted; the photo tap uses this to
     * choose between asking and opening the camera.
     */
    private fun checkPermission(): Boolean {
        val result2 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val result3 = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        return result2 == PackageManager.PERMISSION_GRANTED
                && result3 == PackageManager.PERMISSION_GRANTED

    }

    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        // OK runs the given listener. Cancel has a null listener, so it only dismisses the dialog.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", null)
            .create()
            .show()
    }
}
