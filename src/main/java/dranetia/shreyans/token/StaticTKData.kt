/*
 * Holds client ID and secret pairs for each deployment environment and looks them up by
 * environment name.
 */
package dranetia.shreyans.token

object StaticTKData {
    const val PROD_CLIENT_ID = "1"
    const val PROD_CLIENT_SECRET = "YOUR_PROD_CLIENT_SECRET"

    const val DEV_CLIENT_ID = "1"
    const val DEV_CLIENT_SECRET = "YOUR_DEV_CLIENT_SECRET"

    const val PREDEV5_CLIENT_ID = "1"
    const val PREDEV5_CLIENT_SECRET = "YOUR_QA_CLIENT_SECRET"

    const val PRE_PRODUCTION_CLIENT_ID = "1"
    const val PRE_PRODUCTION_CLIENT_SECRET = "YOUR_PRE_PRODUCTION_CLIENT_SECRET"

    const val QA_CLIENT_ID = "1"
    const val QA_CLIENT_SECRET = "YOUR_QA_CLIENT_SECRET"


    /**
     * Keys are exact, case-sensitive environment names, and each value is a Pair of client ID
     * (first) and secret (second).
     */
    private val credentialsMap = mapOf(
        "PROD" to (PROD_CLIENT_ID to PROD_CLIENT_SECRET),
        "DEV"  to (DEV_CLIENT_ID to DEV_CLIENT_SECRET),
        "PREDEV5" to (PREDEV5_CLIENT_ID to PREDEV5_CLIENT_SECRET),
        "PRE_PRODUCTION" to (PRE_PRODUCTION_CLIENT_ID to PRE_PRODUCTION_CLIENT_SECRET),
        "QA" to (QA_CLIENT_ID to QA_CLIENT_SECRET)
    )

    /**
     * For example, "QA" returns QA_CLIENT_ID, while "qa" or an unlisted name finds no entry and
     * yields an empty string.
     */
    fun getClientId(env: String): String {
        return credentialsMap[env]?.first ?: ""
    }

    /**
     * Same lookup as getClientId, but it returns the pair's second element.
     */
    fun getClientSecret(env: String): String {
        return credentialsMap[env]?.second ?: ""
    }
}
