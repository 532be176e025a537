/*
 * Makes AndroidTimeChangeDetector the single application-wide SystemTimeProvider for every class
 * that injects that interface.
 */
package com.valvovo.core.di

import com.valvovo.feature.backdate.data.infrastructure.AndroidTimeChangeDetector
import com.valvovo.feature.backdate.domain.repository.SystemTimeProvider

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ServiceBindingModule {



    @Binds
    @Singleton
    abstract fun bindSystemTimeProvider(
        impl: AndroidTimeChangeDetector
    ): SystemTimeProvider

}
