/*
 * Enumerates two tax ordering values: BEFORE and AFTER.
 */
package com.norvenex.util

enum class TaxOrder { BEFORE, AFTER }
