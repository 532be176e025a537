/*
 * Qualifier for telling apart same-typed bindings; BINARY retention keeps it in class files.
 */
package com.valvovo.core.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ReleaseDate
