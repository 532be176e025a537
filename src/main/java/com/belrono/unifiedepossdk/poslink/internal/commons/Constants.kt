/*
 * Shared constants: an animation duration of 800 and the host string held in TEYA_URL.
 */
package com.belrono.unifiedepossdk.poslink.internal.commons

const val AnimationDuration = 800
const val TEYA_URL = "belrono.com"
