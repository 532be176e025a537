/*
 * Builds the weight-scale stack as application-wide singletons: a local data source over DataBase,
 * an event dispatcher, an SDK data source that is given that dispatcher, and a repository
 * combining the local and SDK sources. Dagger creates each dependency before its consumer,
 * whatever the order of the methods here.
 */
package com.valvovo.core.di

import android.content.Context

import com.norvenex.util.DataBase
import com.valvovo.feature.weightscale.data.repository.WeightScaleRepositoryImpl
import com.valvovo.feature.weightscale.domain.datasource.local.WeightScaleLocalDataSource
import com.valvovo.feature.weightscale.domain.datasource.zebrasdk.ZebraSDKDataSource
import com.valvovo.feature.weightscale.domain.deviceeventstream.WeightScaleDeviceEventDispatcher
import com.valvovo.feature.weightscale.domain.repository.WeightScaleRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object WeightScaleModule {

    @Provides
    @Singleton
    fun provideWeightScaleLocalDataSource(dataBase: DataBase): WeightScaleLocalDataSource {
        return WeightScaleLocalDataSource(dataBase)
    }

    @Provides
    @Singleton
    fun provideWeightScaleDeviceEventDispatcher(): WeightScaleDeviceEventDispatcher {
        return WeightScaleDeviceEventDispatcher()
    }

    @Provides
    @Singleton
    fun provideZebraSDKDataSource(
        @ApplicationContext context: Context,
        weightScaleDeviceEventDispatcher: WeightScaleDeviceEventDispatcher
    ): ZebraSDKDataSource {
        return ZebraSDKDataSource(context, weightScaleDeviceEventDispatcher)
    }

    /**
     * The repository gets the same single local and SDK data source instances that any other
     * consumer of those types receives.
     */
    @Provides
    @Singleton
    fun provideWeightScaleRepository(
        @ApplicationContext context: Context,
        weightScaleLocalDataSource: WeightScaleLocalDataSource,
        zebraSDKDataSource: ZebraSDKDataSource
    ): WeightScaleRepository {
        return WeightScaleRepositoryImpl(context, weightScaleLocalDataSource, zebraSDKDataSource)
    }

}
