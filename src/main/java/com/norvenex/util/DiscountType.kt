/*
 * Two discount kinds; Discount's type defaults to PERCENT.
 */
package com.norvenex.util

enum class DiscountType { PERCENT, FIXED }
