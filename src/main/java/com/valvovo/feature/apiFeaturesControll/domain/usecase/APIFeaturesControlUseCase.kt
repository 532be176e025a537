/*
 * Syncs a remote list of feature flags into a local repository and answers "is enabled" checks
 * from an in-memory map backed by that repository. Collecting invoke() fetches with the stored
 * hash and rebuilds the map with only new or changed entries, saving each one. It then stores the
 * raw list, hash and timestamp. isAPIEnable and updateFeature block the caller, use the map first
 * and reach the repository for keys the last sync left out.
 */
package com.valvovo.feature.apiFeaturesControll.domain.usecase

import android.util.Log
import com.google.gson.Gson
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.feature.apiFeaturesControll.data.model.remote.response.APIFeatureResponse
import com.valvovo.feature.apiFeaturesControll.domain.model.APIFeatureDTO
import com.valvovo.feature.apiFeaturesControll.domain.repository.APIFeaturesRepository
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class APIFeaturesControlUseCase @Inject constructor(private val repository: APIFeaturesRepository) {

  /**
   * Holds only features added or changed by the last successful sync; it is cleared at the start
   * of each Success branch.
   */
  private val features = HashMap<String, APIFeatureDTO>()

  /**
   * Cold flow: nothing is fetched until it is collected, and each collection repeats the request.
   */
  operator fun invoke(): Flow<APIState> = flow {
    // Sending the stored hash lets the server answer 304 when the list is unchanged.
    val response = repository.getAPIFeatures(repository.getHashCode())
    when (response) {
      is ApiResult.Success -> {
        features.clear()
        val data = (response.data.data as APIFeatureResponse?)
        data?.featureList?.forEach { featureList ->
          featureList.featureKey?.let {
            val dto = APIFeatureDTO(it, lastValue = featureList.featureValue)
            // A lookup that throws counts as no local record, so the feature is inserted as new.
            val localFeature = try {
              repository.getAPIFeature(it)
            } catch (e : Exception){
              null // for new record
            }
            if (localFeature != null) {
              Log.d("TAG", "APIFeaturesControlUseCase__: ${dto.lastValue} - ${localFeature.lastValue}")
              // A changed value re-enables the feature: stored "a" with isEnabled 0 and remote "b"
              // gives lastValue "b" and isEnabled 1. Unchanged entries stay out of the map.
              if (dto.lastValue != localFeature.lastValue) {
                localFeature.lastValue = dto.lastValue
                localFeature.isEnabled = 1
                repository.saveFeature(localFeature)
                features[localFeature.key] = localFeature
              }
            }
            if(localFeature == null ) {
              features[dto.key] = dto
              repository.saveFeature(dto)
            }
          }
        }
        // Runs even when data is null; Gson then writes the JSON literal null.
        repository.saveFeatureQData(
          Gson().toJson(data?.featureList),
          data?.featureHash,
          Date().toString()
        )
        emit(APIState.Success)
      }

      is ApiResult.HttpError -> {
        // 304 is HTTP Not Modified, reported as no change rather than an error.
        if (response.code == NO_CHANGE_ERROR_CODE) {
          emit(APIState.NoDataChange)
        } else {
          emit(APIState.Error(Exception()))
        }
      }

      else -> {
        emit(APIState.Error(Exception()))
      }
    }
  }.catch { e ->
    emit(APIState.Error(e))
  }.flowOn(Dispatchers.IO)

  /**
   * A map entry wins over the repository; for other keys the repository value 1 means enabled.
   */
  fun isAPIEnable(featureKey: String): Boolean {
    return runBlocking {
      if(!features.containsKey(featureKey)) return@runBlocking repository.isFeatureEnable(featureKey) == 1
      features[featureKey]?.let {
        return@runBlocking it.isEnabled == 1
      }
      return@runBlocking  false
    }
  }

  /**
   * Blocks the calling thread until the repository write finishes; true is stored as 1 and false
   * as 0.
   */
  fun updateFeature(featureKey: String, enable: Boolean) {
    runBlocking {
      // Keys missing from the map are updated only in the repository.
      features[featureKey]?.isEnabled = if(enable) 1 else 0
      repository.updateFeatureEnable(featureKey, if(enable) 1 else 0)
    }
  }

  /**
   * invoke emits only Success, NoDataChange or Error; Idle is never emitted here.
   */
  sealed class APIState {
    object Idle : APIState()
    object Success : APIState()
    object NoDataChange : APIState()
    data class Error(val throwable: Throwable) : APIState()
  }

  companion object {
    private const val NO_CHANGE_ERROR_CODE = 304
  }
}
