package ca.valvinor.torontowastewizard.data

import android.util.Log

import ca.valvinor.torontowastewizard.util.AuthUtil

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

// API Interceptor to add auth header to the request
class APIInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()

        // The timestamp is read once and reused for both headers, so the auth value is always
        // computed from the exact timestamp that is sent.
        val time: String = AuthUtil.getTimeStampInSeconds()
        val auth: String = AuthUtil.getEncodedAuth(time)

        // addHeader appends rather than replaces, so any existing header with the same name is
        // kept alongside the new one.
        val request: Request = original.newBuilder()
            .addHeader("x-cot-mobile-timestamp", time)
            .addHeader("x-cot-mobile-auth", auth)
            .build()

        // Log the request without the added auth header
        Log.d("API: ", original.toString())

        return chain.proceed(request)
    }
}
