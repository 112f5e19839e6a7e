package unnamed

import com.google.gson.Gson
import okhttp3.OkHttpClient
import remote.services.factory.RetrofitApiFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Makes services for hosts known only at run time: the tuner boxes on the local network. */
class RetrofitApiFactoryImpl(
    private val client: OkHttpClient = OkHttpClient(),
) : RetrofitApiFactory {

    override fun <T> create(baseUrl: String, service: Class<T>): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(service)
}
