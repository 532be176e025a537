/*
 * Root object for this module's Compose resources, with nested objects that group the resource
 * kinds.
 */
package com.belrono.kmp.uicontroller.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
    public object drawable

    public object string

    public object array

    public object plurals

    public object font

    /**
     * Builds the location by appending path after the module prefix, so "a.png" resolves to
     * composeResources/com.belrono.kmp.uicontroller.resources/a.png.
     */
    public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/com.belrono.kmp.uicontroller.resources/$path")

    public fun getUri(path: String): String = getResourceUri("composeResources/com.belrono.kmp.uicontroller.resources/$path")
}
