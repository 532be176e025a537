/*
 * Hilt entry point on the singleton component, letting code that Hilt does not inject fetch
 * APIFeaturesControlUseCase.
 */
package dranetia.shreyans

import com.valvovo.feature.apiFeaturesControll.domain.usecase.APIFeaturesControlUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface MainAPITimerTaskEntryPoint {

    fun apiFeaturesControlUseCase(): APIFeaturesControlUseCase

}
