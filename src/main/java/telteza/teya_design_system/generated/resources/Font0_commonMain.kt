/*
 * Declares a lazily built font resource for each of fourteen Figtree weight and italic variants,
 * and lets a caller copy them all into a map keyed by name. Each property wraps one font file
 * under the shared MD folder. It passes an empty qualifier set, so the same file serves every
 * configuration. The collector reads every property in turn, which builds any resource not built
 * yet, and stores each one under its name without the "font:" prefix.
 */
package telteza.teya_design_system.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Shared folder prefix for every font path; for example, figtree_bold resolves to this prefix
 * followed by font/figtree_bold.ttf.
 */
private const val MD: String = "composeResources/telteza.teya_design_system.generated.resources/"

/**
 * Built on first read and cached by lazy, so every later access returns the same FontResource. The
 * id is the property name prefixed with font:, and the two -1 values go in as the offset and size
 * of the single item.
 */
public val Res.font.figtree_black: FontResource by lazy {
      FontResource(id = "font:figtree_black", items = setOf(
          ResourceItem(setOf(), "${MD}font/figtree_black.ttf", -1, -1),
      ))
    }

/**
 * Same shape as figtree_black: one unqualified item per resource, with the id and file name both
 * taken from the property name.
 */
public val Res.font.figtree_black_italic: FontResource by lazy {
      FontResource(id = "font:figtree_black_italic", items = setOf(
          ResourceItem(setOf(), "${MD}font/figtree_black_italic.ttf", -1, -1),
      ))
    }

public val Res.font.figtree_bold: FontResource by lazy {
      FontResource(id = "font:figtree_bold", items = setOf(
          ResourceItem(setOf(), "${MD}font/figtree_bold.ttf", -1, -1),
      ))
    }

public val Res.font.figtree_bold_italic: FontResource by lazy {
      FontResource(id = "font:figtree_bold_italic", items = setOf(
          ResourceItem(setOf(), "${MD}font/figtree_bold_italic.ttf", -1, -1),
      ))
    }

public val Res.font.figtree_extra_bold: FontResource by lazy {
      FontResource(id = "font:figtree_extra_bold", items = setOf(
          ResourceItem(setOf(), "${MD}font/figtree_extra_bold.ttf", -1, -1),
      ))
    }

public val Res.font.figtree_extra_bold_italic: FontResource by lazy {
      FontResource(id = "font:figtree_extra_bold_italic", items = setOf(
          ResourceItem(setOf(), "${MD}font/figtree_extra_bold_italic.ttf", -1, -1),
      ))
    }

public val Res.font.figtree_italic: FontResource by lazy {
      FontResource(id = "font:figtree_italic", items = setOf(
          ResourceItem(setOf(), "${MD}font/figtree_italic.ttf", -1, -1),
      ))
    }

public val Res.font.figtree_light: FontResource by lazy {
      FontResource(id = "font:figtree_light", items = setOf(
          ResourceItem(setOf(), "${MD}font/figtree_light.ttf", -1, -1),
      ))
    }

public val Res.font.figtree_light_italic: FontResource by lazy {
      FontResource(id = "font:figtree_light_italic", items = setOf(
          ResourceItem(setOf(), "${MD}font/figtree_light_italic.ttf", -1, -1),
      ))
    }

public val Res.font.figtree_medium: FontResource by lazy {
      FontResource(id = "font:figtree_medium", items = setOf(
          ResourceItem(setOf(), "${MD}font/figtree_medium.ttf", -1, -1),
      ))
    }

public val Res.font.figtree_medium_italic: FontResource by lazy {
      FontResource(id = "font:figtree_medium_italic", items = setOf(
          ResourceItem(setOf(), "${MD}font/figtree_medium_italic.ttf", -1, -1),
      ))
    }

public val Res.font.figtree_regular: FontResource by lazy {
      FontResource(id = "font:figtree_regular", items = setOf(
          ResourceItem(setOf(), "${MD}font/figtree_regular.ttf", -1, -1),
      ))
    }

public val Res.font.figtree_semi_bold: FontResource by lazy {
      FontResource(id = "font:figtree_semi_bold", items = setOf(
          ResourceItem(setOf(), "${MD}font/figtree_semi_bold.ttf", -1, -1),
      ))
    }

public val Res.font.figtree_semi_bold_italic: FontResource by lazy {
      FontResource(id = "font:figtree_semi_bold_italic", items = setOf(
          ResourceItem(setOf(), "${MD}font/figtree_semi_bold_italic.ttf", -1, -1),
      ))
    }

/**
 * Fills the caller's map with all fourteen fonts keyed by bare name; for example, figtree_light
 * maps to the resource with id font:figtree_light. Calling put replaces any entry already stored
 * under the same key, and no entry is removed. Callers must opt in to InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  map.put("figtree_black", Res.font.figtree_black)
  map.put("figtree_black_italic", Res.font.figtree_black_italic)
  map.put("figtree_bold", Res.font.figtree_bold)
  map.put("figtree_bold_italic", Res.font.figtree_bold_italic)
  map.put("figtree_extra_bold", Res.font.figtree_extra_bold)
  map.put("figtree_extra_bold_italic", Res.font.figtree_extra_bold_italic)
  map.put("figtree_italic", Res.font.figtree_italic)
  map.put("figtree_light", Res.font.figtree_light)
  map.put("figtree_light_italic", Res.font.figtree_light_italic)
  map.put("figtree_medium", Res.font.figtree_medium)
  map.put("figtree_medium_italic", Res.font.figtree_medium_italic)
  map.put("figtree_regular", Res.font.figtree_regular)
  map.put("figtree_semi_bold", Res.font.figtree_semi_bold)
  map.put("figtree_semi_bold_italic", Res.font.figtree_semi_bold_italic)
}
