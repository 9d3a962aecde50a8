/*
 * Runs a registration screen that first asks for a mobile number in a modal dialog, sends it to
 * the injected presenter, and answers the presenter's callbacks by showing an OTP dialog whose
 * result goes back to the presenter. A six-character pincode, or the keyboard's Next action, asks
 * the presenter for the state and district, which fill the form and keep the looked-up pincode id.
 * Tapping the photo area opens the camera activity; its result takes the newest MediaStore image,
 * which a background task shrinks, shows as a preview and stores as Base64 text. Save sends the
 * form fields, that pincode id and the image text to the presenter.
 */
package zalsano.com.mvp.ui.register

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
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
import android.os.Bundle
import android.provider.BaseColumns
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import java.io.ByteArrayOutputStream
import java.io.IOException

import javax.inject.Inject

import zalsano.com.R
import zalsano.com.mvp.customcamera.CameraPreviewTestActivity
import zalsano.com.mvp.di.component.DaggerFragmentComponent
import zalsano.com.mvp.di.module.FragmentModule
import zalsano.com.mvp.ui.base.BaseFragment
import zalsano.com.mvp.ui.dialog.CommonDialogFragment
import zalsano.com.mvp.ui.dialog.OtpDialogFragment
import zalsano.com.mvp.utils.ImageLoadingUtils
import zalsano.com.mvp.utils.Utils

/**
 * Acts as the presenter's view and as the listener for OTP dialog results; the presenter must be
 * injected in onCreate before onCreateView attaches it.
 */
class RegisterFragment : BaseFragment(), RegisterContract.View, OtpDialogFragment.OtpDialogVieww {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, since onCreateView calls presenter.attach and would throw
        // on an uninitialised lateinit presenter.
        injectDependency()

    }


    internal lateinit  var pincode_idEdt   : EditText
    internal lateinit  var nameEdt : EditText
    internal lateinit  var cityEdt : EditText
    internal lateinit  var state_Edt  : EditText
    internal lateinit  var district : EditText
    internal lateinit var pan : EditText
    /**
     * Holds the id returned by the pincode lookup, not the typed text; save sends this value, so
     * it stays empty until updateStateID runs.
     */
    internal var pincode_id :String=""
    /**
     * Starts as a file path from getCameraImagePath and is replaced by Base64 JPEG text once
     * compression finishes on the background thread; a save before that sends the path.
     */
    internal var selectedPath1: String = ""
    /**
     * Mobile number typed in the mobile dialog, reused for the OTP dialog and copied into the form
     * after OTP validation.
     */
    internal var  myMobile :String   = ""
    internal lateinit var utils: ImageLoadingUtils
    internal lateinit var image_iv : ImageView
    internal lateinit var image_la : LinearLayout
    internal lateinit var save : Button
    internal lateinit var mobile_no : EditText
    internal lateinit var user_emailEdt : EditText
    internal lateinit var text_iv : TextView
    override lateinit var context: Context
    lateinit var otpDialogFragment : OtpDialogFragment
    @Inject lateinit var presenter : RegisterContract.Presenter
    internal lateinit var  mobile_dialog : Dialog
    companion object {

        private val SELECT_FILE1 = 0
        /**
         * Lives in the companion, so the value is shared by every instance of this fragment rather
         * than kept per screen.
         */
        var selectedImage = 0

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The non-null assertion needs the fragment to be added into a container view; a headless
        // add would crash here.
        context = container!!.context
        val rootView : View = inflater.inflate(R.layout.fragment_register, container, false)
        utils = ImageLoadingUtils(context)
        setToolBar("Register")
        // Views are bound before attaching the presenter, so callbacks such as updateStateID find
        // their fields set.
        initViews(rootView)
        presenter.attach(this)
        // The mobile dialog opens every time the view is built and blocks the form until a number
        // is sent or the user backs out.
        mobileDialog()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next onCreateView opens a new mobile dialog.
        mobile_dialog.dismiss()
    }




    private fun initViews(rootView : View) {
        pan = rootView.findViewById(R.id.myprofie_pan_number_edt) as EditText
        nameEdt   = rootView.findViewById(R.id.myprofie_name_edt) as EditText
        cityEdt   = rootView.findViewById(R.id.myprofie_city_edt) as EditText
        state_Edt = rootView.findViewById(R.id.myprofie_state_edt) as EditText
        pincode_idEdt = rootView.findViewById(R.id.myprofie_pincode_edt) as EditText
        district  = rootView.findViewById(R.id.myprofie_district_edt) as EditText
        user_emailEdt   = rootView.findViewById(R.id.myprofie_emailid_edt) as EditText
        mobile_no = rootView.findViewById(R.id.myprofie_mobile_no_edt) as EditText
        save  = rootView.findViewById(R.id.myprofie_save_btn11) as Button
        image_iv   = rootView.findViewById(R.id.mechanic_registration_image_iv) as ImageView
        text_iv    = rootView.findViewById(R.id.mechanic_registration_text_tv) as TextView

        image_la   = rootView.findViewById(R.id.mechanic_registration_image_upload_la) as LinearLayout
        image_la.setOnClickListener(View.OnClickListener {
            selectedImage = SELECT_FILE1
            val intent  = Intent(context, CameraPreviewTestActivity::class.java)
            startActivityForResult(intent, SELECT_FILE1)

        })
        // The first two arguments are fixed here, while the mobile dialog and OTP callback send
        // other values, so the presenter tells the registration steps apart by them.
        save.setOnClickListener(View.OnClickListener {
            presenter.register("3","",mobile_no.text.toString(),
                    pan.text.toString(),nameEdt.text.toString()
                    ,user_emailEdt.text.toString(),cityEdt.text.toString(),
                    pincode_id,selectedPath1)
        })

        pincode_idEdt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(mEdit: Editable) {
                // Fires only at exactly six characters, so shorter input never triggers a lookup
                // and each edit that keeps six characters triggers another.
                if (mEdit.length == 6) {
                    try {
                        // Failing to hide the keyboard is logged and does not stop the lookup
                        // below.
                        val imm = activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(pincode_idEdt.getApplicationWindowToken(), 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    presenter.stateByPincode(pincode_idEdt.text.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        pincode_idEdt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Unlike the text watcher, this lookup runs whatever the pincode length is;
                // returning true consumes the Next action so focus does not move.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    val imm = activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                    presenter.stateByPincode(pincode_idEdt.text.toString())

                    return true
                }
                return false
            }
        })

    }




    override fun updateStateID(state_name: String, pincode_id: String, district_name: String) {
        state_Edt .setText(state_name)
        district  .setText(district_name)
        // The parameter shadows the field, so the explicit this is needed to store the looked-up
        // id.
        this.pincode_id   = pincode_id



    }

    override fun registerSucessful(s: String) {
        val dialogFragment = CommonDialogFragment().newInstance("",s,"OK",false,true)
        dialogFragment.show(fragmentManager,"CommonDialogFragment")
        dialogFragment.isCancelable = false

    }

    override fun registerError(s: String) {
        val dialogFragment = CommonDialogFragment().newInstance("",s,"OK",false)
        dialogFragment.show(fragmentManager,"CommonDialogFragment")
        dialogFragment.isCancelable = false
    }

    /**
     * Assumes newRegistrationShowPopup ran first; otherwise the lateinit otpDialogFragment is
     * unset and dismiss throws.
     */
    override fun newRegistrationSuccessfulValidateOtp(s: String) {
        mobile_no.setText(myMobile)
        Utils.customeToast(activity!!,s)
        otpDialogFragment.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        Log.e("", "......vvvvvv-=" + resultCode)
        // The code compares resultCode, not requestCode, against SELECT_FILE1, and the returned
        // Intent data is not read.
        if (resultCode == RegisterFragment.SELECT_FILE1) {


            selectedPath1 = getCameraImagePath()
            if (selectedPath1.isNotEmpty()) ImageCompressionAsyncTask(1).execute(selectedPath1)

        }


    }
    /**
     * Takes the newest row of the external images table rather than a path carried back by the
     * camera activity, so whichever image was stored last is used.
     */
    fun getCameraImagePath(): String {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        // Sorted by _ID, so the last row is the newest image; with no rows the path is empty.
        val cursor = activity!!.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media._ID)
        val column_index_data = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        if (!cursor.moveToLast()) return ""

        return cursor.getString(column_index_data)
    }
    private fun injectDependency() {

        // Uses the host activity, so this must run only after the fragment is attached.
        DaggerFragmentComponent.builder().fragmentModule(FragmentModule(activity!!)).build().inject(this)
    }

    override fun newRegistrationShowPopup() {

        try {
            // Wrapped so a dialog that is already gone cannot stop the OTP dialog from opening.
            mobile_dialog.dismiss()

        }catch (e:Exception){
            e.printStackTrace()
        }

         otpDialogFragment = OtpDialogFragment().newInstance("Confirmation","One Time Password Sent to Mobile Number:",myMobile)
        // Setting this fragment as target lets the OTP dialog hand its result back through
        // onFinishOtpDialog; request code 1 is not checked anywhere in this class.
        otpDialogFragment.setTargetFragment(this,1)
        otpDialogFragment.show(fragmentManager,"OtpDialogFragment")
        // Non-cancelable, so the OTP step ends only through the dialog's own buttons or
        // newRegistrationSuccessfulValidateOtp.
        otpDialogFragment.isCancelable = false
    }

    @SuppressLint("MissingPermission")
    fun mobileDialog(){
        mobile_dialog    = Dialog(context)
        mobile_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mobile_dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mobile_dialog.window!!.attributes.windowAnimations = R.style.dialog_animation_fade
        mobile_dialog.setContentView(R.layout.dialog_mobile)
        var otpEdt    = mobile_dialog.findViewById(R.id.dialogotp_otp_edt) as EditText
        var ok_btn    = mobile_dialog.findViewById(R.id.dialogotp_ok_btn)  as Button
        var cancel_btn= mobile_dialog.findViewById(R.id.dialogotp_cancel_btn)  as Button
        ok_btn.setOnClickListener(View.OnClickListener {

            // Any non-empty text is accepted; no length or digit check is made before the number
            // goes to the presenter.
            if(otpEdt.text.length>0){
                myMobile  = otpEdt.text.toString()
                // Registration step "0" sends only the mobile number, with every other field
                // empty.
                presenter.register("0","",myMobile,"","","","","","")
            }
            else{
                val dialogFragment = CommonDialogFragment().newInstance("","Please Enter Mobile Number","Close")
                dialogFragment.show(fragmentManager,"CommonDialogFragment")
                dialogFragment.isCancelable = false

            }

        })

        cancel_btn.setOnClickListener(View.OnClickListener {
            mobile_dialog   .dismiss()
            // Cancelling closes the dialog and leaves the screen, since the form is unusable
            // without a mobile number.
            activity!!.onBackPressed()

        })
        mobile_dialog.show()
        // Back presses and outside touches cannot close the dialog; only its two buttons do.
        mobile_dialog.setCancelable(false)



    }

    override fun newRegistrationReOtp(s: String) {

        val dialogFragment = CommonDialogFragment().newInstance("",s,"OK",false)
        dialogFragment.show(fragmentManager,"CommonDialogFragment")
        dialogFragment.isCancelable = false

    }

    override fun onFinishOtpDialog(mobile: String, sms_type: String, otp: String) {
        // Forwards the OTP dialog's result unchanged, letting the dialog choose the step through
        // sms_type.
        presenter.register(sms_type,otp,mobile,"","","","","","")
    }




    /**
     * position picks what happens to the compressed image; with 1 the preview is set and
     * selectedPath1 is overwritten.
     */
    inner class  ImageCompressionAsyncTask( var position:Int) : AsyncTask<String, Void, String>()    {

        @SuppressLint("WrongThread")
        override fun doInBackground(vararg params: String): String? {
            compressImage(params[0])
            // Nothing is returned and no onPostExecute exists, so results reach the screen through
            // runOnUiThread and the selectedPath1 field.
            return null
        }




        // Compress the given image
        fun compressImage(imageUri: String): String {

            val filePath = imageUri
            var scaledBitmap: Bitmap? = null

            val options = BitmapFactory.Options()

            // by setting this field as true, the actual bitmap pixels are not loaded in the
            // memory.
            // Just the bounds are loaded. If you try the use the bitmap here, you will get null.
            options.inJustDecodeBounds = true
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and bmp stays
            // null until the second decode.
            var bmp = BitmapFactory.decodeFile(filePath, options)

            var actualHeight = options.outHeight
            var actualWidth = options.outWidth

            // max height and width values of the compressed image is taken as 780x812
            val maxHeight = 780.0f
            // Target box is 812 wide by 780 high, giving maxRatio 812/780, about 1.041.
            val maxWidth = 812.0f
            var imgRatio = 0.0f
            var maxRatio = 0.0f
            try {
                imgRatio = actualWidth.toFloat() / actualHeight
                maxRatio = maxWidth / maxHeight
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // width and height values are set maintaining the aspect ratio of the image
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                // A narrower image is fitted by height, a wider one by width. Example 1080x1920:
                // imgRatio 0.5625 < 1.041, so scale 780/1920 = 0.40625, giving 438x780. Example
                // 4000x3000: 1.333 > 1.041, so scale 812/4000 = 0.203, giving 812x609.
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

            // setting inSampleSize value allows to load a scaled down version of the original image
            options.inSampleSize = utils.calculateInSampleSize(options, actualWidth, actualHeight)

            // inJustDecodeBounds set to false to load the actual bitmap
            options.inJustDecodeBounds = false

            // this options allow android to claim the bitmap memory if it runs low on memory
            options.inDither = false
            options.inPurgeable = true
            options.inInputShareable = true
            // Supplies a 16 KB scratch buffer for the decoder to use.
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

            // After the real decode, outWidth and outHeight hold the sampled bitmap's size, so
            // these ratios cover only the scaling inSampleSize did not already do.
            val ratioX = actualWidth / options.outWidth.toFloat()
            val ratioY = actualHeight / options.outHeight.toFloat()
            val middleX = actualWidth / 2.0f
            val middleY = actualHeight / 2.0f

            val scaleMatrix = Matrix()
            // Scaling about the centre, together with drawing the bitmap centred below, makes the
            // sampled image fill the target bitmap exactly.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

            val canvas = Canvas(scaledBitmap!!)
            canvas.matrix = scaleMatrix
            canvas.drawBitmap(bmp, middleX - bmp.width / 2, middleY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))

            // check the rotation of the image and display it properly
            val exif: ExifInterface
            try {
                exif = ExifInterface(filePath)

                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                Log.d("EXIF", "Exif: $orientation")
                val matrix = Matrix()
                // Orientation tags 6, 3 and 8 map to 90, 180 and 270 degree rotations; any other
                // tag keeps the identity matrix and the bitmap is copied unchanged.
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
                // Creates a rotated copy; for 90 and 270 degrees width and height swap, with
                // bilinear filtering on.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap!!, 0, 0,
                        scaledBitmap!!.width, scaledBitmap!!.height, matrix,
                        true)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                val byteOutputStream = ByteArrayOutputStream()
                // JPEG quality 80 trades size for detail; the same bytes feed both the preview and
                // the Base64 text.
                scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, byteOutputStream)
                val byteArrayImage = byteOutputStream.toByteArray()
                // Decoding the compressed bytes makes the preview show what will be uploaded, not
                // the uncompressed scaled bitmap.
                val decode = BitmapFactory.
                        decodeByteArray(byteArrayImage, 0, byteArrayImage.size)
                if (position == 1) {



                    // The view may only be changed on the main thread, while this code runs inside
                    // doInBackground.
                    activity!!.runOnUiThread(Runnable {
                        try {
                            image_iv.setImageBitmap(decode)                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    })
                    // Base64.DEFAULT inserts line breaks into the output, so the presenter
                    // receives multi-line text.
                    selectedPath1 = Base64.encodeToString(byteArrayImage, Base64.DEFAULT)
                }



            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            return filePath
        }


        /**
         * Takes the document id after the last colon, for example "image:42" gives "42", then
         * looks up that _ID in the external images table to read its file path.
         */
        private fun getRealPathFromURI(contentURI: String): String {
            val contentUri = Uri.parse(contentURI)
            // The non-null assertions turn an unresolvable URI into an exception rather than an
            // empty path.
            var cursor = context.contentResolver.query(contentUri, null, null, null, null)!!
            cursor.moveToFirst()
            val document_id = cursor.getString(0)
            val index = document_id.lastIndexOf(":") + 1
            val lastPath = document_id.substring(index)
            cursor.close()

            cursor = context.contentResolver.query(
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, BaseColumns._ID + " = ? ", arrayOf(lastPath), null)!!
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            val path = cursor.getString(idx)
            cursor.close()
            return path
        }
    }

}
