/*
 * Gives this module's resources a common root: the nested objects are receivers for extensions
 * such as Res.drawable.ic_chat, and both functions resolve relative paths under the module's
 * resource folder.
 */
package telteza.teya_auth.ui_compose_impl.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public object drawable

  public object string

  public object plurals

  public object array

  public object font

  /**
   * The opt-in marker used as an annotation passes the requirement on to every caller; for
   * example, readBytes("drawable/ic_chat.xml") reads the file behind Res.drawable.ic_chat.
   */
  @ExperimentalResourceApi
  public suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/telteza.teya_auth.ui_compose_impl.generated.resources/" + path)

  @ExperimentalResourceApi
  public fun getUri(path: String): String =
    getResourceUri("composeResources/telteza.teya_auth.ui_compose_impl.generated.resources/" + path)
}
