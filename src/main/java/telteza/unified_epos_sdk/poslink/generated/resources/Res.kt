/*
 * Roots resource access at one directory: readBytes and getUri prepend it to a relative path. The
 * empty nested objects serve only as receivers, such as Res.drawable, for the extension-property
 * handles.
 */
package telteza.unified_epos_sdk.poslink.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(InternalResourceApi::class)
public object Res {
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/telteza.unified_epos_sdk.poslink.generated.resources/" + path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/telteza.unified_epos_sdk.poslink.generated.resources/" + path)

  public object drawable

  public object font

  public object string

  public object plurals

  public object array
}
