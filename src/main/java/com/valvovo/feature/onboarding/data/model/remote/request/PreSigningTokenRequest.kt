/*
 * Pairs a client id and secret, both required, with no defaults.
 */
package com.valvovo.feature.onboarding.data.model.remote.request

data class PreSigningTokenRequest (val clientId:String,val clientSecret:String)
