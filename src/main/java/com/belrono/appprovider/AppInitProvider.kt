package com.belrono.appprovider

import android.app.Application

internal var _application: Application? = null

/**
 * Reading this before _application is assigned throws IllegalStateException.
 */
public val application: Application
    get() = _application ?: error(
        "Make sure you have a custom Application " +
                "subclass defined in your AndroidManifest.xml."
    )
