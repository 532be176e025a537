package dranetia.wifiDisplayhandler.helpers

import android.content.Context

/**
 * The display handler's own preferences file.
 */
class SharedPrefManagerImpl(context: Context) : ISharedPrefManager {

    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    override fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    override fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    override fun clearAll() {
        prefs.edit().clear().apply()
    }

    private companion object {
        const val PREFS_NAME = "wifi_display_handler"
    }
}
