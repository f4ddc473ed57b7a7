/*
 * An OkHttp interceptor that checks connectivity before every request; when offline it fails the
 * call with NoConnectivityException, and otherwise it passes the request on unchanged.
 */
package com.example.homework.utils.network

import com.example.homework.utils.PreferenceHelper
import com.example.homework.utils.isNetworkAvailable
import okhttp3.Interceptor
import okhttp3.Response

// Fails a request at once when offline; the Authorization header is set per call by HomeApiService.
class BasicAuthInterceptor(private val preferenceHelper: PreferenceHelper) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Because the exception is an IOException subclass, the failure reaches the caller through
        // OkHttp's usual call-failure path.
        if (!isNetworkAvailable(preferenceHelper.context)) throw NoConnectivityException()
        return chain.proceed(chain.request())
    }
}
