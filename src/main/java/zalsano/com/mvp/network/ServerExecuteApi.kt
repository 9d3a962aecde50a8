/*
 * Sends form-encoded POST requests on an AsyncTask and loads images with Picasso. Parse starts a
 * BackgroundWorker. The worker encodes the parameter map, posts it to the URL given as apiName,
 * and hands the text result to an ApiResponseListener on the main thread. A progress dialog shows
 * while the request runs, by default. onResponse receives the Gson held in the companion, which
 * Parse assigns, so that field must be set before a worker delivers a success.
 */
package zalsano.com.mvp.network

import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import android.widget.ImageView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.picasso.Picasso
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.util.HashMap
import kotlin.io.readText
import zalsano.com.R

class ServerExecuteApi() {

    /**
     * With a null context nothing is sent and the listener is never called, yet the Gson is still
     * rebuilt. builder and gson are replaced on every call, after execute() has queued the task.
     * onPostExecute reads gson later, on the main thread.
     */
    fun Parse(
        context: Context?,
        apiTag: String,
        apiName: String,
        params: HashMap<String, String>,
        listener: ApiResponseListener
    ){

            if (context!=null) {
                BackgroundWorker(context, params, apiName, listener).execute()
            }

        builder = GsonBuilder()
        gson = builder.create()
    }

    companion object {
        /**
         * Shared by all workers; reading it before any Parse call has assigned it throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var gson: Gson
        internal lateinit var builder: GsonBuilder
    }

    /**
     * Picasso loads asynchronously, showing the loading drawable while fetching and also if the
     * load fails. The catch only covers exceptions thrown while setting up the request.
     */
    fun downloadImage(
        context: Context,
        imageUrl: String,
        imageView: ImageView
    ) {
        try {
            Picasso.with(context)
                .load(imageUrl)
                .error(R.drawable.loading)
                .placeholder(R.drawable.loading)
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts post_data form-encoded to the apiName URL and passes the response text to the listener.
     */
    class BackgroundWorker(
        ctx: Context,
        post_data: HashMap<String, String>,
        apiName: String,
        listener: ApiResponseListener
    ): AsyncTask<String, Void, String>() {

        internal var progressDialog: ProgressDialog? = null
        internal var ctx: Context
        internal var apiName: String
        internal var listener: ApiResponseListener
        internal var post_data: HashMap<String, String>
        // When false, a progress dialog is shown while the request runs.
        internal var type: Boolean? = false
        // Stays true unless a 200 body came back; the result then goes to onError.
        internal var failed = true

        init {

            this.ctx = ctx
            this.apiName = apiName
            this.post_data = post_data
            this.listener = listener
        }

        /**
         * Replaces the parameters; only effective if called before doInBackground reads post_data.
         */
        fun data(
            params: HashMap<String, String>
        ) {
            this.post_data = params;
        }

        /**
         * Returns the body on 200, "code message." on other codes, null for a malformed URL and
         * the exception's message on I/O failure.
         */
        override fun doInBackground(vararg params: String?): String? {

            // The arguments given to execute() are not read; the URL comes from apiName and the
            // body from post_data.
            var result: String?

            var postData: String? = null
            var serverResponseCode: Int = 0

            try {
                postData = getPostDataString(post_data)

            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            } catch (e: Exception) {

            }


            try {
                val url: URL = URL(this.apiName)
                val conn: HttpURLConnection = url.openConnection() as HttpURLConnection
                conn.setRequestMethod("POST")
                // HttpURLConnection only allows getOutputStream, and so sending a body, once
                // output is enabled.
                conn.setDoOutput(true)
                conn.setDoInput(true)

                val os: OutputStream = conn.getOutputStream()
                val writer: BufferedWriter =
                    BufferedWriter(OutputStreamWriter(os, "UTF-8"))
                writer.write(postData!!)
                writer.flush()
                writer.close()
                os.close()
                serverResponseCode = conn.getResponseCode()
                // Any code other than 200, including other 2xx codes, falls through to the status
                // text below.
                if (serverResponseCode == HttpURLConnection.HTTP_OK) {
                    val iss = conn.getInputStream()

                    // The body is decoded as UTF-8, the charset the request is sent in.
                    val inp: BufferedReader =
                        BufferedReader(InputStreamReader(iss, "UTF-8"))

                    result = inp.readText()
                    inp.close()
                    iss.close()
                    conn.disconnect()
                    failed = false
                    return result
                }

                // For example, a 500 with message Internal Server Error yields "500 Internal
                // Server Error.", which reaches onError because failed is still true.
                result = serverResponseCode.toString() + " " + conn.getResponseMessage() + "."
                conn.disconnect()
                return result


            } catch (e: MalformedURLException) {
                e.printStackTrace()
                // A null result reaches onError as an empty string.
                return null
            } catch (e: IOException) {return  "" + e.message}
        }


        override fun onPreExecute() {

            // type is false unless changed from outside, so by default a dialog is shown; touching
            // outside it closes only the dialog, not the request.
            if (!type!!) {
                try {
                    progressDialog = ProgressDialog(ctx)
                    if (progressDialog != null) {
                        progressDialog!!.setMessage("Please wait...")
                        progressDialog!!.show()
                        progressDialog!!.setCanceledOnTouchOutside(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onPostExecute(result: String?) {
            try {
                // When no dialog was created, the !! throws and the catch absorbs it, so the
                // listener is still notified.
                progressDialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (failed) listener.onError(result ?: "") else listener.onResponse(result!!, apiName,gson)
        }

        override fun onProgressUpdate(vararg values: Void?) {
            super.onProgressUpdate(*values)
        }

        @Throws(UnsupportedEncodingException::class)
        private fun getPostDataString(params: HashMap<String, String>): String {
            // Joins each key and value as key=value with & between, both URL-encoded as UTF-8, in
            // HashMap iteration order. For example, {a: "b c", d: "e"} gives a=b+c&d=e or
            // d=e&a=b+c, and an empty map gives an empty body.
            val result = StringBuilder()
            var first = true
            for (entry in params.keys) {
                val value = params.get(entry) as String
                if (first) {
                    result.append(
                        URLEncoder.encode(
                            entry,
                            "UTF-8"
                        ) + "=" + URLEncoder.encode(
                            value,
                            "UTF-8"
                        )
                    )
                    first = false
                } else {
                    result.append(
                        "&" + URLEncoder.encode(
                            entry,
                            "UTF-8"
                        ) + "=" + URLEncoder.encode(value, "UTF-8")
                    )
                }
            }
            return result.toString()
        }

    }


    interface ApiResponseListener {
        fun onError(message: String)
        fun onResponse(response: String, apiName: String,gson : Gson)
        fun onApiProgress(progress: Long, total: Long)
    }

}
