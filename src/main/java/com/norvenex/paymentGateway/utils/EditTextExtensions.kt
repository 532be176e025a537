/*
 * Checks an EditText's text, trimmed, against ValidationUtils.IPV4_REGEX. It can do this on every
 * text change, calling onValid or onInvalid, or once on demand.
 */
package com.norvenex.paymentGateway.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

// Extension to add an IP validation listener
fun EditText.onIPChange(onValid: () -> Unit, onInvalid: () -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        
        // This runs on each edit, so a callback fires per keystroke. A partial or cleared entry
        // such as "192.168." fails the regex and calls onInvalid.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val ip = s.toString().trim()
            if (ValidationUtils.IPV4_REGEX.matches(ip)) {
                onValid()
            } else {
                onInvalid()
            }
        }
        
        override fun afterTextChanged(s: Editable?) {}
    })
}

// Extension to validate current IP
fun EditText.isValidIP(): Boolean {
    val ip = this.text.toString().trim()
    return ValidationUtils.IPV4_REGEX.matches(ip)
}
