/*
 * Joins the UI-state and result callbacks into one listener type.
 */
package com.belrono.auth.core

public interface AuthStateChangeListener : AuthUiStateChangeListener, AuthResultCallback
