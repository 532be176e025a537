/*
 * Decodes enum constants from strings by exact name and returns a fixed fallback constant when no
 * name matches, so an unknown string does not fail deserialization. Encoding writes the constant's
 * name, so values round-trip. The reified helper builds the serializer from the enum's class and
 * its full constant list.
 */
package com.belrono.unifiedepossdk.poslink.internal.network.dto

import com.belrono.unifiedepossdk.poslink.internal.logger
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class EnumWithFallbackSerializer<T : Enum<T>>(
  private val enumClass: KClass<T>,
  private val enumValues: Array<T>,
  private val fallbackValue: T,
) : KSerializer<T> {

  /**
   * Every enum type shares this one serial name, and the STRING kind lets formats treat the value
   * as a plain string.
   */
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
    serialName = "EnumWithFallback",
    kind = PrimitiveKind.STRING,
  )

  override fun serialize(encoder: Encoder, value: T) {
    encoder.encodeString(value.name)
  }

  override fun deserialize(decoder: Decoder): T {
    val deserializedValue = decoder.decodeString()
    // Matching is case-sensitive: "new" does not match NEW, so it logs and returns the fallback.
    return enumValues.find { it.name == deserializedValue } ?: run {
      logger.i("Got unknown enum value: $deserializedValue, for class ${enumClass.simpleName}, falling back to: $fallbackValue.")
      fallbackValue
    }
  }
}

/**
 * The reified type supplies both the class and the constant array, so callers pass only the
 * fallback.
 */
private inline fun <reified T : Enum<T>> enumWithFallback(fallbackValue: T): KSerializer<T> {
  return EnumWithFallbackSerializer(
    enumClass = T::class,
    enumValues = enumValues(),
    fallbackValue = fallbackValue,
  )
}
