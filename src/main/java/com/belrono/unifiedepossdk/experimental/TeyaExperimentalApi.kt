/*
 * Declares a documented marker annotation kept in compiled binaries but not visible to runtime
 * reflection.
 */
package com.belrono.unifiedepossdk.experimental

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class TeyaExperimentalApi
