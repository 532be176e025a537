/*
 * Declares one handle per drawable in a single resource directory, each built lazily as an
 * extension property on Res.drawable, plus a function that registers all of them in a caller's map
 * by bare name. Each handle pairs an id of the form "drawable:<name>" with the set of file
 * variants that the resource library chooses among when loading. The XML drawables each have one
 * unqualified file. The three WebP images each have five density variants plus an unqualified
 * default. Nothing is constructed until a property is first read or the collect function runs. The
 * file-level opt-in covers the InternalResourceApi-marked types used throughout.
 */
@file:OptIn(InternalResourceApi::class)

package telteza.unified_epos_sdk.poslink.generated.resources

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Directory prefix shared by every item path below. It matches the prefix that Res.readBytes and
 * Res.getUri add, so "${MD}drawable/ic_info.xml" names the same file as
 * Res.readBytes("drawable/ic_info.xml"). Changing one prefix without the other makes the handles
 * and raw reads look in different places.
 */
private const val MD = "composeResources/telteza.unified_epos_sdk.poslink.generated.resources/"

/**
 * The lazy block runs once, on first read, and later reads return that same cached instance. The
 * id keeps the "drawable:" prefix, while the collect function at the end keys by the bare name.
 */
val Res.drawable.epos_screen_initial_overlay: DrawableResource by
    lazy { DrawableResource("drawable:epos_screen_initial_overlay", setOf(
        ResourceItem(setOf(), "${MD}drawable/epos_screen_initial_overlay.xml", -1, -1),
    )) }

/**
 * This follows the same single-variant pattern as the other XML drawables: an empty qualifier set
 * means this one file is used at every screen density.
 */
val Res.drawable.epos_screen_on_overlay: DrawableResource by
    lazy { DrawableResource("drawable:epos_screen_on_overlay", setOf(
        ResourceItem(setOf(), "${MD}drawable/epos_screen_on_overlay.xml", -1, -1),
    )) }

val Res.drawable.ic_chat_bubble: DrawableResource by
    lazy { DrawableResource("drawable:ic_chat_bubble", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_chat_bubble.xml", -1, -1),
    )) }

val Res.drawable.ic_device_verification_preview: DrawableResource by
    lazy { DrawableResource("drawable:ic_device_verification_preview", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_device_verification_preview.xml", -1, -1),
    )) }

val Res.drawable.ic_info: DrawableResource by
    lazy { DrawableResource("drawable:ic_info", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_info.xml", -1, -1),
    )) }

val Res.drawable.ic_no_wifi: DrawableResource by
    lazy { DrawableResource("drawable:ic_no_wifi", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_no_wifi.xml", -1, -1),
    )) }

val Res.drawable.ic_payment_error: DrawableResource by
    lazy { DrawableResource("drawable:ic_payment_error", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_payment_error.xml", -1, -1),
    )) }

val Res.drawable.ic_payment_success: DrawableResource by
    lazy { DrawableResource("drawable:ic_payment_success", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_payment_success.xml", -1, -1),
    )) }

val Res.drawable.ic_poslink_cloud: DrawableResource by
    lazy { DrawableResource("drawable:ic_poslink_cloud", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_poslink_cloud.xml", -1, -1),
    )) }

val Res.drawable.ic_question: DrawableResource by
    lazy { DrawableResource("drawable:ic_question", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_question.xml", -1, -1),
    )) }

val Res.drawable.ic_refresh: DrawableResource by
    lazy { DrawableResource("drawable:ic_refresh", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_refresh.xml", -1, -1),
    )) }

val Res.drawable.ic_refresh_list: DrawableResource by
    lazy { DrawableResource("drawable:ic_refresh_list", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_refresh_list.xml", -1, -1),
    )) }

val Res.drawable.ic_search: DrawableResource by
    lazy { DrawableResource("drawable:ic_search", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_search.xml", -1, -1),
    )) }

val Res.drawable.ic_store_square: DrawableResource by
    lazy { DrawableResource("drawable:ic_store_square", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_store_square.xml", -1, -1),
    )) }

val Res.drawable.ic_success: DrawableResource by
    lazy { DrawableResource("drawable:ic_success", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_success.xml", -1, -1),
    )) }

val Res.drawable.ic_teya_logo: DrawableResource by
    lazy { DrawableResource("drawable:ic_teya_logo", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_teya_logo.xml", -1, -1),
    )) }

val Res.drawable.ic_teya_logo_payment: DrawableResource by
    lazy { DrawableResource("drawable:ic_teya_logo_payment", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_teya_logo_payment.xml", -1, -1),
    )) }

val Res.drawable.ic_teya_logo_with_circles: DrawableResource by
    lazy { DrawableResource("drawable:ic_teya_logo_with_circles", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_teya_logo_with_circles.xml", -1, -1),
    )) }

/**
 * There are six variants. The resource library picks the item whose DensityQualifier fits the
 * screen, and the item with an empty qualifier set serves as the default. Each density reads its
 * own WebP file from a drawable-<density> folder.
 */
val Res.drawable.image_epos: DrawableResource by
    lazy { DrawableResource("drawable:image_epos", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/image_epos.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/image_epos.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/image_epos.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/image_epos.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/image_epos.webp", -1, -1),
        ResourceItem(setOf(), "${MD}drawable/image_epos.webp", -1, -1),
    )) }

/**
 * This uses the same five densities plus a default as image_epos. Each listed path must exist
 * under the resource directory for that variant to be readable.
 */
val Res.drawable.image_terminals: DrawableResource by
    lazy { DrawableResource("drawable:image_terminals", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/image_terminals.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/image_terminals.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/image_terminals.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/image_terminals.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/image_terminals.webp", -1, -1),
        ResourceItem(setOf(), "${MD}drawable/image_terminals.webp", -1, -1),
    )) }

val Res.drawable.image_terminals_preview: DrawableResource by
    lazy { DrawableResource("drawable:image_terminals_preview", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/image_terminals_preview.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/image_terminals_preview.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/image_terminals_preview.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/image_terminals_preview.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/image_terminals_preview.webp", -1, -1),
        ResourceItem(setOf(), "${MD}drawable/image_terminals_preview.webp", -1, -1),
    )) }

val Res.drawable.integrated_mode_off: DrawableResource by
    lazy { DrawableResource("drawable:integrated_mode_off", setOf(
        ResourceItem(setOf(), "${MD}drawable/integrated_mode_off.xml", -1, -1),
    )) }

val Res.drawable.integrated_mode_on: DrawableResource by
    lazy { DrawableResource("drawable:integrated_mode_on", setOf(
        ResourceItem(setOf(), "${MD}drawable/integrated_mode_on.xml", -1, -1),
    )) }

/**
 * Writes every drawable declared above into the caller's map, keyed by the name without the
 * "drawable:" prefix. Reading each property forces its lazy initialiser, so a single call builds
 * all 23 handles. put replaces any value already stored under the same key. A property added above
 * stays out of the map until a matching line is added here.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
    map.put("epos_screen_initial_overlay", Res.drawable.epos_screen_initial_overlay)
    map.put("epos_screen_on_overlay", Res.drawable.epos_screen_on_overlay)
    map.put("ic_chat_bubble", Res.drawable.ic_chat_bubble)
    map.put("ic_device_verification_preview", Res.drawable.ic_device_verification_preview)
    map.put("ic_info", Res.drawable.ic_info)
    map.put("ic_no_wifi", Res.drawable.ic_no_wifi)
    map.put("ic_payment_error", Res.drawable.ic_payment_error)
    map.put("ic_payment_success", Res.drawable.ic_payment_success)
    map.put("ic_poslink_cloud", Res.drawable.ic_poslink_cloud)
    map.put("ic_question", Res.drawable.ic_question)
    map.put("ic_refresh", Res.drawable.ic_refresh)
    map.put("ic_refresh_list", Res.drawable.ic_refresh_list)
    map.put("ic_search", Res.drawable.ic_search)
    map.put("ic_store_square", Res.drawable.ic_store_square)
    map.put("ic_success", Res.drawable.ic_success)
    map.put("ic_teya_logo", Res.drawable.ic_teya_logo)
    map.put("ic_teya_logo_payment", Res.drawable.ic_teya_logo_payment)
    map.put("ic_teya_logo_with_circles", Res.drawable.ic_teya_logo_with_circles)
    // The map holds the whole six-variant handle, not one file, so density selection still happens
    // when the resource is loaded.
    map.put("image_epos", Res.drawable.image_epos)
    map.put("image_terminals", Res.drawable.image_terminals)
    map.put("image_terminals_preview", Res.drawable.image_terminals_preview)
    map.put("integrated_mode_off", Res.drawable.integrated_mode_off)
    // This is the last of 23 entries, one for each property declared in this file.
    map.put("integrated_mode_on", Res.drawable.integrated_mode_on)
}
