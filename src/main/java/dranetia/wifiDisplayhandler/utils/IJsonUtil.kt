package dranetia.wifiDisplayhandler.utils

interface IJsonUtil {
    fun toJson(value: Any?): String

    /** Null when the text is not JSON of that type. */
    fun <T> fromJson(json: String?, type: Class<T>): T?
}
