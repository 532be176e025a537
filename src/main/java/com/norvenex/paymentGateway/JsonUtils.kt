package com.norvenex.paymentGateway

import com.google.gson.Gson

object JsonUtils {

    private val gson = Gson()

    /**
     * Creates a JSON string from key-value pairs.
     * Keys must be Strings, values can be any type that Gson can serialize.
     */
    fun createJson(vararg params: Pair<String, Any?>): String {
        // mutableMapOf keeps insertion order, so keys serialize in argument order.
        val map = mutableMapOf<String, Any?>()
        // A repeated key overwrites the earlier pair; the last value wins.
        for ((k, v) in params) map[k] = v
        // Default Gson drops entries whose value is null.
        return gson.toJson(map)
    }

    /**
     * Creates a JSON string from any object, using Gson's serialization.
     */
    fun createJson(obj: Any?): String = gson.toJson(obj)
}
