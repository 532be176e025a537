/*
 * Exposes a Java-friendly factory, under a fixed JVM class name, that returns a payment-state
 * listener UI.
 */
@file:JvmName("TeyaPosLinkPaymentInProgressUi")

package com.belrono.unifiedepossdk.poslink

import com.belrono.unifiedepossdk.PaymentStateSubscription
import com.belrono.unifiedepossdk.poslink.internal.ui.TeyaPosLinkPaymentInProgressUiInternal

/**
 * JvmOverloads lets Java callers omit the trailing defaults: a 2000 ms auto-dismiss delay and no
 * onDismiss callback.
 */
@JvmOverloads
fun create(
    autoDismissOnFinalStateAfterMs: Long = 2000L,
    onDismiss: ((PaymentStateSubscription.PaymentStateDetails) -> Unit)? = null,
): PaymentStateSubscription.PaymentStateChangeListener =
    TeyaPosLinkPaymentInProgressUiInternal(
        autoDismissOnFinalStateAfterMs = autoDismissOnFinalStateAfterMs,
        onDismiss = onDismiss,
    )
