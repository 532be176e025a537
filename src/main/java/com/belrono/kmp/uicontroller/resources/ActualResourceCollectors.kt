/*
 * Exposes five name-keyed maps of Compose resources as extension functions on Res: drawables,
 * strings, string arrays, plurals and fonts. Each getter reads a private lazy delegate, so its map
 * is built on the first call, and every later call returns that same instance.
 */
package com.belrono.kmp.uicontroller.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

public fun Res.getAllDrawableResources(): Map<String, DrawableResource> = allDrawableResourcesDelegate.value

public fun Res.getAllStringResources(): Map<String, StringResource> = allStringResourcesDelegate.value

public fun Res.getAllStringArrayResources(): Map<String, StringArrayResource> =
    allStringArrayResourcesDelegate.value

public fun Res.getAllPluralStringResources(): Map<String, PluralStringResource> =
    allPluralStringResourcesDelegate.value

public fun Res.getAllFontResources(): Map<String, FontResource> = allFontResourcesDelegate.value

/**
 * Lazy uses its default synchronized mode, so concurrent first calls still create only one map.
 * The map starts empty, and callers see it only through the read-only Map type.
 */
private val allDrawableResourcesDelegate = lazy {
    mutableMapOf<String, DrawableResource>()
}

private val allStringResourcesDelegate = lazy {
    mutableMapOf<String, StringResource>()
}

private val allStringArrayResourcesDelegate = lazy {
    mutableMapOf<String, StringArrayResource>()
}

private val allPluralStringResourcesDelegate = lazy {
    mutableMapOf<String, PluralStringResource>()
}

private val allFontResourcesDelegate = lazy {
    mutableMapOf<String, FontResource>()
}
