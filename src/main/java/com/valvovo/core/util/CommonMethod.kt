/*
 * Opens a URL, such as a store page, in whichever activity handles ACTION_VIEW. A missing context,
 * a null or blank URL, or no matching activity is logged and returns quietly instead of throwing.
 */
package com.valvovo.core.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

class CommonMethod {

    companion object {

        val TAG: String = javaClass.simpleName

        fun openStoreApp(context: Context?, appUrl: String?) {
            if (context == null) {
                Log.e(TAG, "Context cannot be null")
                return
            }

            // A whitespace-only URL such as "   " is rejected here, before Uri.parse is reached.
            if (appUrl == null || appUrl.isBlank()) {
                Log.e(TAG, "App url is null or blank")
                return
            }

            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)).apply {
                    // NEW_TASK lets startActivity work when the context is not an Activity, such
                    // as an application context, which would otherwise throw.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (_: ActivityNotFoundException) {
                // If this second attempt also fails, the exception is logged and swallowed, so
                // ActivityNotFoundException never reaches the caller.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.e(TAG, "Error opening Store App: ${e.message}")
                }
            }
        }
    }
}
