package com.norvenex.util

/** Whether the tax is included in or excluded from the price. */
enum class TaxMode { INCLUDE, EXCLUDE }
