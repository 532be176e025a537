/*
 * Gives access to a client id and client secret for a given environment string. Both values come
 * from the "native-lib" native library, which is loaded once, the first time the object is used.
 */
package com.valvovo.feature.onboarding.data.model.local.ndk.jni

object NdkData {

    init {
        System.loadLibrary("native-lib")
    }


    /**
     * Passes the environment string straight to the native function and returns its result
     * unchanged.
     */
    fun getClientId(env : String): String = nativeGetClientId(env)
    fun getClientSecret(env : String): String = nativeGetClientSecret(env)

    external fun nativeGetClientId(env : String): String
    external fun nativeGetClientSecret(env : String): String
}
