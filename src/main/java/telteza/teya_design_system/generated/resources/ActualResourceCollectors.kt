/*
 * Builds this design-system module's lookup tables from name to resource, each created lazily on
 * first read and cached afterwards. Drawables and fonts come from their collector functions, while
 * strings, string arrays and plurals always stay empty maps.
 */
package telteza.teya_design_system.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
  val map = mutableMapOf<String, DrawableResource>()
  _collectCommonMainDrawable0Resources(map)
  map
}

public val Res.allStringResources: Map<String, StringResource> by lazy {
  mutableMapOf<String, StringResource>()
}

public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
  mutableMapOf<String, StringArrayResource>()
}

public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
  mutableMapOf<String, PluralStringResource>()
}

/**
 * As with drawables, the keys are whatever names the font collector puts in, and the map is built
 * only once.
 */
@OptIn(InternalResourceApi::class)
public val Res.allFontResources: Map<String, FontResource> by lazy {
  val map = mutableMapOf<String, FontResource>()
  _collectCommonMainFont0Resources(map)
  map
}
