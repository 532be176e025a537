/*
 * Anchors the design-system module's resources: the nested objects are receivers for extensions
 * such as Res.drawable.ic_back, and both functions prepend the module's resource root to a
 * relative path.
 */
package telteza.teya_design_system.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  /**
   * OptIn keeps the internal API use inside this function, so callers need no opt-in of their own.
   */
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/telteza.teya_design_system.generated.resources/" + path)

  @OptIn(InternalResourceApi::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/telteza.teya_design_system.generated.resources/" + path)

  object drawable

  object string

  object array

  object plurals

  object font
}
