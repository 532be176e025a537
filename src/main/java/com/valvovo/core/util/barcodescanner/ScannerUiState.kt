/*
 * Immutable scanner flags; both start false, and changes go through copy.
 */
package com.valvovo.core.util.barcodescanner

data class ScannerUiState(
    val flashState: Boolean = false,
    val cameraSideState: Boolean = false
)
