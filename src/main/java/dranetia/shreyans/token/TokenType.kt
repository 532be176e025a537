/*
 * Integer codes naming token kinds, numbered 1 through 5 without gaps.
 */
package dranetia.shreyans.token

object TokenType {
    const val LEGACY_TOKEN = 1
    const val PRE_SIGN_TOKEN = 2
    const val JWT_USER_TOKEN = 3
    const val JWT_ACCESS_TOKEN = 4
    const val JWT_REFRESH_TOKEN = 5
}
