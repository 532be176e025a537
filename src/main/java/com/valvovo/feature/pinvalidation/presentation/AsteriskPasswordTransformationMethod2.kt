/*
 * Masks text by wrapping the source in a sequence whose every character reads as an asterisk,
 * while its length follows the source.
 */
package com.valvovo.feature.pinvalidation.presentation

import android.text.method.PasswordTransformationMethod
import android.view.View

class AsteriskPasswordTransformationMethod2 : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return PasswordCharSequence(source)
    }

    private inner class PasswordCharSequence(private val mSource: CharSequence) : CharSequence {
        /**
         * Length is read from the source on each access, so the mask stays as long as the current
         * text.
         */
        override val length: Int get() = mSource.length

        override fun get(index: Int): Char {
            return '*'
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return mSource.subSequence(startIndex, endIndex)
        }
    }
}
