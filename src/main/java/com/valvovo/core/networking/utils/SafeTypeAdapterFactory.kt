package com.valvovo.core.networking.utils

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Makes parsing forgiving: a value that does not fit its declared type (a string where a number
 * is expected, an object where a list is expected, ...) is read as null instead of failing the
 * whole response. Gson leaves a primitive field at its default when it reads null, and any other
 * field null. Writing is unchanged.
 */
class SafeTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T? {
                // The value is read whole first, so a failure inside it leaves the reader at the
                // next value.
                val element = JsonParser.parseReader(reader)
                return try {
                    delegate.fromJsonTree(element)
                } catch (e: Exception) {
                    Log.w(TAG, "Skipped a value that does not fit ${type.type}: ${e.message}")
                    null
                }
            }
        }
    }

    private companion object {
        const val TAG = "SafeTypeAdapterFactory"
    }
}
