/*
 * An auth state listener that can also close its own UI.
 */
package com.belrono.auth.ui

import com.belrono.auth.core.AuthUiStateChangeListener

interface TeyaAuthUi : AuthUiStateChangeListener{
    fun hide()
}
