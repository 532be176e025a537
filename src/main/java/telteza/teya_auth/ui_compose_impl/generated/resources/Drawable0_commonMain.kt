/*
 * Declares one lazily created DrawableResource for each vector XML file in this module's drawable
 * folder, plus a collector that copies all nine into a map keyed by name. Each property pairs an
 * id of the form "drawable:<name>" with a single ResourceItem whose path is the shared prefix plus
 * "drawable/<name>.xml". ActualResourceCollectors calls the collector to build
 * Res.allDrawableResources.
 */
package telteza.teya_auth.ui_compose_impl.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Must stay equal to the prefix that Res.readBytes and Res.getUri prepend; otherwise a drawable's
 * stored path and a path passed to those functions would point at different files.
 */
private const val MD = "composeResources/telteza.teya_auth.ui_compose_impl.generated.resources/"
/**
 * The empty qualifier set makes this the only variant, so it is chosen for any locale, theme or
 * density; the two -1 values mark no byte range inside the file.
 */
@OptIn(ExperimentalResourceApi::class)
public val Res.drawable.ic_activation_browser: DrawableResource by lazy {
      DrawableResource("drawable:ic_activation_browser", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_activation_browser.xml", -1, -1),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
public val Res.drawable.ic_activation_browser_dev: DrawableResource by lazy {
      DrawableResource("drawable:ic_activation_browser_dev", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_activation_browser_dev.xml", -1, -1),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
public val Res.drawable.ic_barcode_scan_url: DrawableResource by lazy {
      DrawableResource("drawable:ic_barcode_scan_url", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_barcode_scan_url.xml", -1, -1),
      ))
    }

/**
 * Example: id "drawable:ic_chat" resolves to
 * composeResources/telteza.teya_auth.ui_compose_impl.generated.resources/drawable/ic_chat.xml.
 */
@OptIn(ExperimentalResourceApi::class)
public val Res.drawable.ic_chat: DrawableResource by lazy {
      DrawableResource("drawable:ic_chat", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_chat.xml", -1, -1),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
public val Res.drawable.ic_check_square_transparent: DrawableResource by lazy {
      DrawableResource("drawable:ic_check_square_transparent", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_check_square_transparent.xml", -1, -1),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
public val Res.drawable.ic_mobile_scan: DrawableResource by lazy {
      DrawableResource("drawable:ic_mobile_scan", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_mobile_scan.xml", -1, -1),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
public val Res.drawable.ic_network_error: DrawableResource by lazy {
      DrawableResource("drawable:ic_network_error", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_network_error.xml", -1, -1),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
public val Res.drawable.ic_no_wifi: DrawableResource by lazy {
      DrawableResource("drawable:ic_no_wifi", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_no_wifi.xml", -1, -1),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
public val Res.drawable.ic_pax_terminal_cover: DrawableResource by lazy {
      DrawableResource("drawable:ic_pax_terminal_cover", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_pax_terminal_cover.xml", -1, -1),
      ))
    }

/**
 * Keys are the bare names without the "drawable:" prefix used in the ids, so map["ic_chat"]
 * returns Res.drawable.ic_chat. Because put replaces on a repeated key, a duplicated name would
 * keep only its last entry.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("ic_activation_browser", Res.drawable.ic_activation_browser)
  map.put("ic_activation_browser_dev", Res.drawable.ic_activation_browser_dev)
  map.put("ic_barcode_scan_url", Res.drawable.ic_barcode_scan_url)
  map.put("ic_chat", Res.drawable.ic_chat)
  map.put("ic_check_square_transparent", Res.drawable.ic_check_square_transparent)
  map.put("ic_mobile_scan", Res.drawable.ic_mobile_scan)
  map.put("ic_network_error", Res.drawable.ic_network_error)
  map.put("ic_no_wifi", Res.drawable.ic_no_wifi)
  map.put("ic_pax_terminal_cover", Res.drawable.ic_pax_terminal_cover)
}
