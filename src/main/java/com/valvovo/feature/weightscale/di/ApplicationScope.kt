/*
 * Declares a qualifier annotation, kept at runtime, for telling injected bindings apart.
 */
package com.valvovo.feature.weightscale.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
