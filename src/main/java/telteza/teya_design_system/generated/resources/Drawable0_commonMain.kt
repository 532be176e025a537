/*
 * Declares five lazily created DrawableResource values for this module's vector XML files. Each
 * has the id "drawable:<name>" and one ResourceItem at the shared prefix plus
 * "drawable/<name>.xml". The collector at the end copies all five into a map keyed by bare name
 * for Res.allDrawableResources.
 */
package telteza.teya_design_system.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Same value as the prefix used by Res.readBytes and Res.getUri, so
 * Res.readBytes("drawable/ic_back.xml") reads the file behind Res.drawable.ic_back.
 */
private const val MD = "composeResources/telteza.teya_design_system.generated.resources/"
@OptIn(ExperimentalResourceApi::class)
public val Res.drawable.ic_back: DrawableResource by lazy {
      DrawableResource("drawable:ic_back", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_back.xml", -1, -1),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
public val Res.drawable.ic_black_loading_icon: DrawableResource by lazy {
      DrawableResource("drawable:ic_black_loading_icon", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_black_loading_icon.xml", -1, -1),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
public val Res.drawable.ic_cart: DrawableResource by lazy {
      DrawableResource("drawable:ic_cart", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_cart.xml", -1, -1),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
public val Res.drawable.ic_close: DrawableResource by lazy {
      DrawableResource("drawable:ic_close", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_close.xml", -1, -1),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
public val Res.drawable.ic_dots: DrawableResource by lazy {
      DrawableResource("drawable:ic_dots", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_dots.xml", -1, -1),
      ))
    }

/**
 * Calling this initializes every drawable property in order. Because put overwrites on a repeated
 * key, a duplicated name would keep only its last value.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("ic_back", Res.drawable.ic_back)
  map.put("ic_black_loading_icon", Res.drawable.ic_black_loading_icon)
  map.put("ic_cart", Res.drawable.ic_cart)
  map.put("ic_close", Res.drawable.ic_close)
  map.put("ic_dots", Res.drawable.ic_dots)
}
