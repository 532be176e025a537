/*
 * Holds onboarding constants: input validation patterns and length limits, store brand keys, app
 * and platform identifiers, backup flags, environment names and download status strings. ENV is a
 * value computed by comparing base URL strings.
 */
package com.valvovo.feature.onboarding.data.constants

import java.util.regex.Pattern

object Constants {
    // Validation
    val BUSINESS_NAME_PATTERN: Pattern = Pattern.compile("^[A-Za-z0-9._ ]*$")
    /**
     * Digits, plus, hash and star are allowed. Because the quantifier is star, an empty string
     * also matches, so length has to be checked against the min and max separately.
     */
    val PHONE_NUMBER_PATTERN: Pattern = Pattern.compile("^[0-9+#*]*$")
    /**
     * Unlike BUSINESS_NAME_PATTERN, this uses \s, which also admits tabs and line breaks as well
     * as plain spaces.
     */
    val ALLOWED_CHARS_PATTERN = "^[A-Za-z0-9._\\s]*$".toRegex()
    const val MAX_FIELD_LENGTH = 64
    const val PHONE_NUMBER_MIN_LENGTH = 7
    const val PHONE_NUMBER_MAX_LENGTH = 15
    const val PASSWORD_MIN_LENGTH = 8


    // Store app brands
    val GOOGLE = "GOOGLE"
    val SUNMI = "SUNMI"
    val IMIN = "IMIN"

    //App Types
    val APP_TYPE = "1"

    //api PLATFORM
    val API_PLATFORM = "APP"

    // Backup
    val BACKUP_ALLOW = 0
    val BACKUP_DENY = 1

    /** @property ENV variable represents the active environment for the application's compiled build
     *  (e.g., "PROD", "QA", "DEV"), derived from the compiled base URL.
     **/

    val PROD = "PROD"
    val PREDEV5 = "PREDEV5"
    val PRE_PRODUCTION = "PRE_PRODUCTION"
    val DEV = "DEV"
    val QA = "QA"
    /**
     * The base URL equals the first compared string, so the negated check is false and ENV is
     * PROD. Otherwise an exact match would pick DEV, PRE_PRODUCTION or QA, and any other URL would
     * give PREDEV5.
     */
    val ENV =
        if (!"https://base.example/".contentEquals("https://base.example/")) {
            if ("https://base.example/".contentEquals("https://api-a.example/")) {
                DEV
            } else if ("https://base.example/".contentEquals("https://api-b.example/")) {
                PRE_PRODUCTION
            } else if ("https://base.example/".contentEquals("https://api-c.example/")) {
                QA
            } else {
                PREDEV5
            }
        } else {
            PROD
        }
    val TOKEN_RE_GENERATE = "TOKEN_RE_GENERATE"
    val AUTH_TOKEN_EXPIRED = "AUTH_TOKEN_EXPIRED"

    //Download Status
    val DOWNLOAD_FINISHED = "finished"
    val DOWNLOAD_INCOMPLETE_SIGN_IN = "incomplete_signin"
    val DOWNLOAD_INCOMPLETE_REGISTRATION = "incomplete_reg"
}
