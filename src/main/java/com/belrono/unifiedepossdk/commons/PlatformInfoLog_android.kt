/*
 * Produces Android platform descriptions: a single info log line and a user-agent fragment, both
 * built from Build constants. platformInfoLog gets screen, app version, device and locale strings
 * from the application context. Each string comes from its own helper, which picks the Android
 * call that suits the running API level. The parts are joined in a fixed order into one message on
 * the receiving Logger.
 */
package com.belrono.unifiedepossdk.commons

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.belrono.appprovider.application
import com.belrono.sdkutilities.Logger

internal fun com.belrono.sdkutilities.Logger.platformInfoLog() {
    // Each helper receives the application cast to Context, which it uses for system services,
    // resources or the package manager.
    val screenInfo = getScreenDimensionsInfo(application as Context)
    val appInfo = getAppVersionInfo(application as Context)
    val deviceInfo = getDeviceInfo()
    val localeInfo = getLocaleInfo(application as Context)

    // The message starts with the SDK integer, then the device, app, screen and locale parts,
    // separated by commas.
    this.i("Platform | Android ${Build.VERSION.SDK_INT}, $deviceInfo, $appInfo, $screenInfo, $localeInfo")
}

internal fun userAgentPlatformInfo(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL

    // Unlike the log line, this adds the release string next to the SDK integer, separated by
    // semicolons.
    return "Android; ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT}); $manufacturer $model"
}

private fun getScreenDimensionsInfo(context: Context): String {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val density = context.resources.displayMetrics.density

    val widthPx: Int
    val heightPx: Int

    // From API 30 (R), the window bounds come from currentWindowMetrics; older levels fall back to
    // the deprecated default display's real metrics.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val metrics = windowManager.currentWindowMetrics
        widthPx = metrics.bounds.width()
        heightPx = metrics.bounds.height()
    } else {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(metrics)
        widthPx = metrics.widthPixels
        heightPx = metrics.heightPixels
    }

    // dp is px divided by density, truncated by toInt. For example, 1080x2400px at density 2.625
    // gives 411x914dp.
    return "Screen: ${widthPx}x${heightPx}px (${(widthPx / density).toInt()}x${(heightPx / density).toInt()}dp)"
}

private fun getAppVersionInfo(context: Context): String {
    // If the package is not found, the result is null instead of an exception, so both version
    // fields fall back to "N/A".
    val packageInfo = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (_: PackageManager.NameNotFoundException) {
        null
    }

    val versionName = packageInfo?.versionName ?: "N/A"
    // The elvis fallback makes versionCode either a Long or the "N/A" string; both interpolate the
    // same way below.
    val versionCode = packageInfo?.let {
        // longVersionCode exists from API 28 (P); before that, the deprecated int versionCode is
        // widened to Long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            it.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            it.versionCode.toLong()
        }
    } ?: "N/A"

    return "App: '${context.packageName}' v$versionName ($versionCode)"
}

private fun getDeviceInfo(): String {
    return "Device: ${Build.MANUFACTURER} ${Build.MODEL}"
}

private fun getLocaleInfo(context: Context): String {
    // From API 24 (N), configuration holds a locale list and only its first entry is logged;
    // earlier levels expose a single locale.
    val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        context.resources.configuration.locales[0].toString()
    } else {
        @Suppress("DEPRECATION")
        context.resources.configuration.locale.toString()
    }

    return "Locale: $locale"
}
