package com.valvovo.core.di

import javax.inject.Qualifier

/**
 * Marks the app-wide CoroutineScope, which lives as long as the process and outlives any screen.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
