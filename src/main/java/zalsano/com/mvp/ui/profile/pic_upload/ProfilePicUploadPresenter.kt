/*
 * Sends a profile picture upload. uploadProfilePic checks that the image string is not empty, puts
 * the four fields into a map and starts a BackgroundWorker aimed at Constant.profilePicUpload. The
 * worker shows a progress dialog on the UI thread, form-encodes the map and POSTs it on a worker
 * thread. It then dismisses the dialog and parses the reply. profilePicUploadView gets onSucess
 * when the JSON code is "1" and onError otherwise, including when the reply is not JSON. An empty
 * image string never reaches the network and goes straight to onError.
 */
package zalsano.com.mvp.ui.profile.pic_upload

import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import android.util.Log

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder

import kotlin.io.readText

import zalsano.com.mvp.network.Constant

import org.json.JSONObject

class ProfilePicUploadPresenter {
    internal var profilePicUploadView: ProfilePicUploadView
    internal var context: Context

    constructor( profilePicUploadView: ProfilePicUploadView, context: Context) {
        this.profilePicUploadView = profilePicUploadView
        this.context = context
    }


    /**
     * Only emptiness is checked; user_profile_image is sent as-is as a plain text field in the
     * form body.
     */
    fun uploadProfilePic(user_security_hash: String, user_login_salt: String, users_id: String, user_profile_image: String) {
        if (user_profile_image.length > 0) {
            val map = HashMap<String, String>()
            try {
                map.put("user_security_hash", user_security_hash)
                map.put("user_login_salt", user_login_salt)
                map.put("users_id", users_id)
                map.put("user_profile_image", user_profile_image)
                // A new worker is created per call because an AsyncTask instance can be executed
                // only once; execute runs onPreExecute on the calling thread before doInBackground
                // starts elsewhere.
                BackgroundWorker(context, map, Constant.profilePicUpload).execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            profilePicUploadView.onError("Please select image")
        }
    }


    /**
     * Posts post_data form-encoded to the apiName URL on a background thread. The reply text then
     * goes to onPostExecute, which reads it as JSON with "code" and "message".
     */
    inner class BackgroundWorker(internal var ctx: Context, internal  var post_data: HashMap<String, String>, internal  var apiName: String) : AsyncTask<String, Void, String>() {

        /**
         * Created in onPreExecute and dismissed in onPostExecute; it stays null when type is true.
         */
        internal var progressDialog: ProgressDialog? = null
        /**
         * False, the default, makes onPreExecute show the progress dialog; true skips it.
         */
        internal var type: Boolean? = false

        /**
         * Takes effect only before execute, because doInBackground reads post_data once at its
         * start.
         */
        fun data(params: HashMap<String, String>) {
            this.post_data = params
        }

        /**
         * Results: the full body text on HTTP 200, status text such as "404 Not Found." on other
         * codes, an empty string on IOException, and null after a MalformedURLException.
         */
        override fun doInBackground(vararg params: String): String? {

            var data: String? = null


            var line: String? = ""

            try {
                data = getPostDataString(post_data)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            } catch (e: Exception) {
            }

            try {
                val url = URL(apiName)
                val httpURLConnection = url.openConnection() as HttpURLConnection
                httpURLConnection.requestMethod = "POST"
                httpURLConnection.doOutput = true
                httpURLConnection.doInput = true
                val outputStream = httpURLConnection.outputStream
                val bufferedWriter = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
                // The body is written, flushed and closed before responseCode is read, and reading
                // responseCode waits for the server's reply.
                bufferedWriter.write(data!!)
                bufferedWriter.flush()
                bufferedWriter.close()
                outputStream.close()


                val responseCode = httpURLConnection.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    val inputStream = httpURLConnection.inputStream
                    val bufferedReader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))

                    // readText collects the whole body up to end of stream into one string.
                    line = bufferedReader.readText()

                    bufferedReader.close()
                    inputStream.close()
                    httpURLConnection.disconnect()
                    return line
                } else {
                    val response = responseCode.toString() + " " + httpURLConnection.responseMessage + "."
                    httpURLConnection.disconnect()
                    return response
                }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                return ""
            }

            return null
        }

        override fun onPreExecute() {
            if (type == null) {
                throw NullPointerException()
            }
            if (!type!!) {
                try {
                    progressDialog = ProgressDialog(ctx)
                    if (progressDialog != null) {
                        progressDialog!!.setMessage("Please wait...")
                        progressDialog!!.show()
                        // Touching outside closes only the dialog; the request keeps running and
                        // onPostExecute still delivers its result.
                        progressDialog!!.setCanceledOnTouchOutside(true)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        override fun onPostExecute(result: String) {
            try {
                // When no dialog was created, the non-null assertion throws here, and the catch
                // lets result handling go on.
                progressDialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }


            try {
                Log.e("", "rrrrrrrrrrr=" + result)
                // A reply that is not JSON, such as the status text built for non-200 responses or
                // the empty text of a failed connection, ends in the catch below, which passes it
                // to onError.
                val jsonObject = JSONObject(result)
                val message = jsonObject.getString("message")
                // Code "1" counts as success; any other value, such as "0", passes the server's
                // message to onError.
                if (jsonObject.getString("code").equals("1", ignoreCase = true)) {
                    profilePicUploadView.onSucess(message)
                } else {
                    profilePicUploadView.onError(message)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                profilePicUploadView.onError(result)
            }

        }

        override fun onProgressUpdate(vararg values: Void) {
            super.onProgressUpdate(*values)
        }

        @Throws(UnsupportedEncodingException::class)
        private fun getPostDataString(params: java.util.HashMap<String, String>): String {
            val result = StringBuilder()
            var first = true
            for (entry in params.keys) {
                // A null value throws here; the map built by uploadProfilePic holds only non-null
                // strings.
                val value = params.get(entry) ?: throw NullPointerException()

                if (first)
                    result.append(URLEncoder.encode(entry, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8"))
                else
                    result.append("&" + URLEncoder.encode(entry, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8"))

                first = false
            }

            return result.toString()
        }


    }
}
