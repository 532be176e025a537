/*
 * Tells Hilt how to build the weight-scale objects, each as one instance shared across the app.
 * The database feeds the local data source. The event dispatcher feeds the Zebra SDK data source.
 * The repository is built from the application context and both data sources.
 */
package com.valvovo.feature.weightscale.di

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
    fun provideWeightScaleLocalDataSource(
        dataBase: DataBase
    ): WeightScaleLocalDataSource = WeightScaleLocalDataSource(dataBase)

    /**
     * This one dispatcher is shared, so events the SDK data source sends reach everyone else who
     * injects it.
     */
    @Provides
    @Singleton
    fun provideWeightScaleDeviceEventDispatcher(): WeightScaleDeviceEventDispatcher =
        WeightScaleDeviceEventDispatcher()

    /**
     * Uses the application context instead of an activity context, because this singleton lives as
     * long as the app.
     */
    @Provides
    @Singleton
    fun provideZebraSDKDataSource(
        @ApplicationContext context: Context,
        weightScaleDeviceEventDispatcher: WeightScaleDeviceEventDispatcher
    ): ZebraSDKDataSource = ZebraSDKDataSource(context, weightScaleDeviceEventDispatcher)

    /**
     * Returns the implementation under the interface type, so anything that injects
     * WeightScaleRepository depends only on the interface.
     */
    @Provides
    @Singleton
    fun provideWeightScaleRepository(
        @ApplicationContext context: Context,
        weightScaleLocalDataSource: WeightScaleLocalDataSource,
        zebraSDKDataSource: ZebraSDKDataSource
    ): WeightScaleRepository =
        WeightScaleRepositoryImpl(context, weightScaleLocalDataSource, zebraSDKDataSource)

}
