/*
 * Supplies the app's API credentials. The client id and secret come from StaticTKData for the
 * current constants.ENV, and the four tokens are read and written through DataBase, keyed by
 * TokenType. Nothing is held here: each getter goes back to its source on every access.
 */
package com.valvovo.core.datasource.local.sharedpreference

import com.norvenex.util.DataBase
import com.valvovo.feature.onboarding.data.constants.Constants

import javax.inject.Inject
import javax.inject.Singleton

import dranetia.shreyans.token.StaticTKData
import dranetia.shreyans.token.TokenType

@Singleton
class AuthDataSource @Inject constructor(
    private val constants: Constants,
    private val dataBase: DataBase
) {
    /**
     * This is evaluated on each read, so a change to constants.ENV changes the id returned.
     */
    val clientId: String
        get() = StaticTKData.getClientId(constants.ENV)

    val clientSecret: String
        get() = StaticTKData.getClientSecret(constants.ENV)

    /**
     * The tokens live in the system_cache table, one row per TokenType id (the rows the
     * database upgrade fills from the older preference copies). An unsaved token reads as "".
     */
    val preSigningToken: String?
        get() = dataBase.getAPIToken(TokenType.PRE_SIGN_TOKEN)

    val userToken: String?
        get() = dataBase.getAPIToken(TokenType.JWT_USER_TOKEN)

    val accessToken: String?
        get() = dataBase.getAPIToken(TokenType.JWT_ACCESS_TOKEN)

    val refreshToken: String?
        get() = dataBase.getAPIToken(TokenType.JWT_REFRESH_TOKEN)

    /**
     * This writes under the same TokenType that preSigningToken reads, so each save and getter
     * pair must keep matching types.
     */
    fun savePreSigningToken(token: String) {
        dataBase.addAPIToken(TokenType.PRE_SIGN_TOKEN, token)
    }

    fun saveUserToken(token: String) {
        dataBase.addAPIToken(TokenType.JWT_USER_TOKEN, token)
    }

    fun saveAccessToken(token: String) {
        dataBase.addAPIToken(TokenType.JWT_ACCESS_TOKEN, token)
    }

    fun saveRefreshToken(token: String) {
        dataBase.addAPIToken(TokenType.JWT_REFRESH_TOKEN, token)
    }
}
