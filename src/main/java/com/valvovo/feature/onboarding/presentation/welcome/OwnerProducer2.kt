/*
 * Wraps an owner-producing lambda as a named function type and forwards each call unchanged.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import androidx.lifecycle.ViewModelStoreOwner

/** Owner producer for delegate-based Fragment ViewModels */
class OwnerProducer2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    /**
     * The wrapped lambda runs on every call, and nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
