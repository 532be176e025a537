/*
 * Makes two singleton-scoped bindings reachable from Hilt's application graph for classes that
 * Hilt cannot inject itself, such as code that only holds a Context.
 */
package com.valvovo.feature.backdate.entrypoint

import com.valvovo.feature.backdate.domain.manager.BackDateValidationManager
import com.valvovo.feature.backdate.domain.usecase.AppSettingsUseCases
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppSettingsEntryPoint {

    fun appSettingsUseCases(): AppSettingsUseCases

    fun getBackDateValidationManager(): BackDateValidationManager

}
