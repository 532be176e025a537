/*
 * Builds HTTP header maps in layers: the common headers hold the device time and fixed app
 * identifiers, client credentials are added on top, and then device identifiers are read from the
 * Login singleton. Each builder copies the map beneath it into a new mutable map before adding
 * keys.
 */
package com.valvovo.feature.onboarding.data.model.remote.request

import com.norvenex.models.Login
import com.norvenex.util.Utility
import com.valvovo.feature.onboarding.data.constants.Constants

object HeaderProvider {

    @JvmStatic
    private fun getCommonHeaders(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        // Read on every call, so each map carries its own build time.
        headers["Device-Time"] = Utility.getDateTime()
        headers["White-Label-Enable"] = "1"
        headers["White-Label-Partner-Id"] = "1940"
        headers["App-Version"] = "117.4"
        headers["App-Version-Name"] = "1.117.4"
        headers["App-Version-Code"] = "3235"
        headers["App-Type"] = Constants.APP_TYPE
        headers["Api-Calling-From"] = Constants.API_PLATFORM

        return headers
    }

    @JvmStatic
    fun createAuthHeaders(clientId: String, clientSecret: String): Map<String, String> {
        val headers = getCommonHeaders().toMutableMap()
        headers["X-Client-Id"] = clientId
        headers["X-Client-Secret"] = clientSecret
        return headers
    }

    @JvmStatic
    fun createNewHeaderWithDeviceId(clientId: String, clientSecret: String): Map<String, String> {
        val headers = createAuthHeaders(clientId, clientSecret).toMutableMap()
        // Read from Login at call time, so values set later are not reflected.
        headers["Key-Id"] = Login.getInstance().appKey
        headers["Device-Id"] = Login.getInstance().deviceId
        headers["Location-Id"] = Login.getInstance().locationId
        return headers
    }

    /**
     * This no-argument overload returns only the common headers, without credentials.
     */
    fun createAuthHeaders(): Map<String, String> {
        return getCommonHeaders()
    }


}
