// Stand-in for a kotlin-result getOrNull, which the served kotlin-result-jvm 1.1.18 lacks.
package com.github.michaelbull.result

/**
 * The value of an [Ok], or null for an [Err].
 */
fun <V, E> Result<V, E>.getOrNull(): V? = get()
