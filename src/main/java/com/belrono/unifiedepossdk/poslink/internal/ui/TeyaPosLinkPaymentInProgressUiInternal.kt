package com.belrono.unifiedepossdk.poslink.internal.ui

import com.belrono.unifiedepossdk.PaymentStateSubscription

// Every result other than an ongoing cancellation counts as an error.
fun PaymentStateSubscription.CancellationResult.isError(): Boolean =
    this != PaymentStateSubscription.CancellationResult.CancellingPayment
