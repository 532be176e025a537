/*
 * Reflectively turns an object's declared fields into a string map keyed by Gson serialized names.
 */
package com.valvovo.core.networking.utils

import com.google.gson.annotations.SerializedName
import java.lang.reflect.Field

fun Any.toFieldMapWithEmpty(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    val fields: Array<Field> = this.javaClass.declaredFields
    for (field in fields) {
        field.isAccessible = true
        // Null or non-String values become empty strings, so every declared field still gets a
        // key.
        val value = field.get(this) as? String ?: ""
        val keyName = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
        map[keyName] = value
    }
    return map
}
