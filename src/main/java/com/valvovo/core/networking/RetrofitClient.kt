/*
 * Builds and caches one Retrofit instance for the app, backed by an OkHttp client with
 * HeaderInterceptor, a logging interceptor, minute-based timeouts from Constant and Ipv4OnlyDns.
 * Both public entry points go through createRetrofitInstance, so the first call fixes the context
 * and baseUrl; later calls get that same instance whatever arguments they pass. The client first
 * tries to install TLSSocketFactory, and if that throws it is rebuilt without it but with the
 * other settings.
 */
package com.valvovo.core.networking

import android.content.Context

import com.norvenex.api.TLSSocketFactory
import com.norvenex.util.Constant
import com.valvovo.core.networking.interceptors.HeaderInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * Null until the first create call, then holds the only instance returned from then on.
     */
    private var retrofit: Retrofit? = null

    private fun createRetrofitInstance(context: Context, baseUrl: String): Retrofit {
        if (retrofit == null) {
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                // Level NONE makes this interceptor pass calls through without logging anything.
                level = HttpLoggingInterceptor.Level.NONE
            }
            val headerInterceptor = HeaderInterceptor(context)
            val client = createOkHttpClient(loggingInterceptor, headerInterceptor)

            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(
                    GsonConverterFactory.create(GsonProvider.safeGson)
                )
                .client(client)
                .build()
        }
        return retrofit!!
    }

    private fun createOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        customLoggingInterceptor: HeaderInterceptor
    ): OkHttpClient {
        return try {
            val sslSocketFactory = TLSSocketFactory()
            val builder = OkHttpClient.Builder().apply {
                // The custom socket factory is set only when it exposes a trust manager; otherwise
                // OkHttp keeps its default TLS setup.
                if (sslSocketFactory.trustManager != null) {
                    sslSocketFactory(sslSocketFactory, sslSocketFactory.trustManager!!)
                }
            }
            configureTimeouts(builder)
            // HeaderInterceptor is added first, so it runs before the logging interceptor on each
            // request.
            builder.addInterceptor(customLoggingInterceptor)
            builder.addInterceptor(loggingInterceptor)
            builder.dns(Ipv4OnlyDns()) // ✅ FORCE IPV4
            builder.build()
        } catch (e: Exception) {
            // The fallback client keeps the same timeouts, interceptors and DNS and differs only
            // by lacking the custom socket factory.
            e.printStackTrace()
            configureTimeouts(OkHttpClient.Builder())
                .addInterceptor(customLoggingInterceptor)
                .addInterceptor(loggingInterceptor)
                .dns(Ipv4OnlyDns()) // ✅ FORCE IPV4 (fallback too)
                .build()
        }
    }

    private fun configureTimeouts(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder
            .callTimeout(Constant.CALL_TIMEOUT, TimeUnit.MINUTES)
            .connectTimeout(Constant.CONNECTION_TIMEOUT, TimeUnit.MINUTES)
            .readTimeout(Constant.READ_TIMEOUT, TimeUnit.MINUTES)
            .writeTimeout(Constant.WRITE_TIMEOUT, TimeUnit.MINUTES)
    }

    fun create(context: Context, baseUrl: String): APIInterface {
        return createRetrofitInstance(context, baseUrl).create(APIInterface::class.java)
    }

    fun createRetrofitInstanceWithoutInterface(context: Context, baseUrl: String): Retrofit {
        return createRetrofitInstance(context, baseUrl)
    }
}
