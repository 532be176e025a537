package com.belrono.appprovider

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

internal var _application: Application? = null

/**
 * Reading this before _application is assigned throws IllegalStateException.
 */
public val application: Application
    get() = _application ?: error(
        "Make sure you have a custom Application " +
                "subclass defined in your AndroidManifest.xml."
    )

/**
 * Started by Android before Application.onCreate (it is declared as a provider in the manifest), so
 * the SDK has the Application from the first moment. It serves no data.
 */
class AppInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        _application = context?.applicationContext as? Application
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0
}
