/*
 * Declares the Retrofit API for the support endpoint. support sends each map entry as one
 * form-encoded field in a POST to support, relative to the base URL. It returns an RxJava2
 * Observable of the parsed SupportResponse.
 */
package zalsano.com.mvp.network

import com.google.gson.GsonBuilder
import io.reactivex.Observable
import java.util.HashMap
import zalsano.com.mvp.ui.support.SupportResponse
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiServiceInterface {

    @FormUrlEncoded

    @POST("support") fun support(@FieldMap value: HashMap<String, String>): Observable<SupportResponse>


    companion object Factory {
        fun create(): ApiServiceInterface {
            // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted
            // names.
            val gson = GsonBuilder()
                .setLenient()
                .create()

            val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl("https://backend.example/app/api/")
                .build()

            // Each create() call builds a new Gson and Retrofit pair.
            return retrofit.create<ApiServiceInterface>(ApiServiceInterface::class.java)
        }
    }

}
