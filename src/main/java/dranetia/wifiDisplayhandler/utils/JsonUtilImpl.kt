package dranetia.wifiDisplayhandler.utils

import com.google.gson.Gson

/**
 * The one JSON converter of the display handler, on Gson.
 */
class JsonUtilImpl private constructor() : IJsonUtil {

    private val gson = Gson()

    override fun toJson(value: Any?): String = gson.toJson(value)

    override fun <T> fromJson(json: String?, type: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return runCatching { gson.fromJson(json, type) }.getOrNull()
    }

    companion object {
        private val INSTANCE = JsonUtilImpl()

        @JvmStatic
        fun getInstance(): JsonUtilImpl = INSTANCE
    }
}
