package com.valvovo.core.di

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.preference.PreferenceManager

import androidx.work.WorkManager

import com.norvenex.models.Login
import com.norvenex.models.MSG
import com.norvenex.util.DataBase
import com.norvenex.util.ProfileData
import com.valvovo.core.cryptography.CryptoManager
import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource
import com.valvovo.core.networking.APIInterface
import com.valvovo.core.networking.APIMainControllerKT
import com.valvovo.core.networking.APIRequestManager
import com.valvovo.core.networking.NetworkMonitor
import com.valvovo.core.networking.RetrofitClient
import com.valvovo.core.networking.ServerConfig
import com.valvovo.core.networking.authtoken.AuthTokenManager
import com.valvovo.core.networking.authtoken.TokenRepositoryImpl
import com.valvovo.core.usecases.SyncUseCase
import com.valvovo.feature.apiFeaturesControll.data.repository.APIFeaturesRepositoryImpl
import com.valvovo.feature.apiFeaturesControll.domain.usecase.APIFeaturesControlUseCase
import com.valvovo.feature.backdate.data.repository.AppSettingsRepositoryImpl
import com.valvovo.feature.backdate.data.repository.LogRepositoryImpl
import com.valvovo.feature.backdate.data.source.AppSettingsLocalDataSource
import com.valvovo.feature.backdate.domain.repository.AppSettingsRepository
import com.valvovo.feature.backdate.domain.repository.LogRepository
import com.valvovo.feature.onboarding.data.constants.Constants
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider
import com.valvovo.feature.onboarding.data.repository.PosRepositoryImpl
import com.valvovo.feature.onboarding.data.repository.SignInOnBoardingRepositoryImpl
import com.valvovo.feature.onboarding.data.source.local.db.OnboardingLocalDataSource
import com.valvovo.feature.onboarding.data.source.local.sharedpreference.SharedPrefUserDataSource
import com.valvovo.feature.onboarding.data.source.remote.OnBoardingRemoteDataSource
import com.valvovo.feature.onboarding.domain.repository.PosRepository
import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository
import com.valvovo.feature.pickme.data.model.local.db.PickMeLocalDataSource
import com.valvovo.feature.pickme.data.repository.PickMeRepositoryImpl
import com.valvovo.feature.pickme.data.source.remote.PickMeRemoteDataSource
import com.valvovo.feature.pickme.domain.repository.PickMeRepository
import com.valvovo.feature.pinvalidation.data.repository.PinValidationRepositoryImpl
import com.valvovo.feature.pinvalidation.domain.repository.PinValidationRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

import retrofit2.Retrofit

/**
 * App-wide singletons: the database and shared models, the server API and its token handling,
 * the onboarding repositories and the back-date guard's repositories.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The API base URL this build was made for (Constants.ENV is derived from it). A run may point
     * it elsewhere through ServerConfig.
     */
    private const val BASE_URL = "https://base.example/"

    /**
     * The legacy PHP API's base URL, the same address AppCompositionRoot names.
     */
    private const val LEGACY_BASE_URL = "https://dev.pos-server.example/"

    /**
     * Release date of this build (2026-08-01 00:00 UTC). The back-date guard compares the device
     * clock with it until a back-office time has been stored.
     */
    private const val RELEASE_DATE_EPOCH = 1785542400000L

    private const val FCM_PREFERENCES = "FCM_TOKEN"

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): DataBase {
        return DataBase(context)
    }

    @Provides
    @Singleton
    fun provideProfileData(): ProfileData {
        return ProfileData.getInstance()
    }

    @Provides
    @Singleton
    fun provideMSG(): MSG {
        return MSG.getInstance()
    }

    @Provides
    @Singleton
    fun provideLogin(): Login {
        return Login.getInstance()
    }

    @Provides
    @Singleton
    fun provideConstants(): Constants {
        return Constants
    }

    @Provides
    @Singleton
    fun provideHeaderProvider(): HeaderProvider {
        return HeaderProvider
    }

    @Provides
    @Singleton
    fun provideCryptoManager(@ApplicationContext context: Context): CryptoManager {
        return CryptoManager(context)
    }

    @Provides
    @Singleton
    fun provideApiService(@ApplicationContext context: Context): APIInterface {
        return RetrofitClient.create(context, ServerConfig.baseUrl(BASE_URL))
    }

    @Provides
    @Singleton
    fun getRetrofitLegacy(@ApplicationContext context: Context): Retrofit {
        return RetrofitClient.createRetrofitInstanceWithoutInterface(context, ServerConfig.baseUrl(LEGACY_BASE_URL))
    }

    @Provides
    @Singleton
    fun provideApiMainController(): APIMainControllerKT {
        return APIMainControllerKT()
    }

    /**
     * APIRequestManager is a single object; this hands it its dependencies before it is injected
     * anywhere.
     */
    @Provides
    @Singleton
    fun provideApiRequestManager(
        apiInterface: APIInterface,
        apiMainController: APIMainControllerKT,
        tokenRepository: AuthTokenManager
    ): APIRequestManager {
        APIRequestManager.init(apiInterface, apiMainController, tokenRepository)
        return APIRequestManager
    }

    @Provides
    @Singleton
    fun provideAuthDataSource(constants: Constants, dataBase: DataBase): AuthDataSource {
        return AuthDataSource(constants, dataBase)
    }

    @Provides
    @Singleton
    fun provideAuthTokenManager(
        dataBase: DataBase,
        profileData: ProfileData,
        apiInterface: APIInterface,
        authDataSource: AuthDataSource,
        headerProvider: HeaderProvider
    ): AuthTokenManager {
        return TokenRepositoryImpl(dataBase, profileData, apiInterface, authDataSource, headerProvider)
    }

    @Provides
    @Singleton
    fun provideDefaultSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    @Provides
    @Singleton
    @Named(FCM_PREFERENCES)
    fun provideFcmSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences(FCM_PREFERENCES, Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideSharedPrefUserDataSource(
        defaultPrefs: SharedPreferences,
        @Named(FCM_PREFERENCES) fcmPrefs: SharedPreferences
    ): SharedPrefUserDataSource {
        return SharedPrefUserDataSource(defaultPrefs, fcmPrefs)
    }

    @Provides
    @Singleton
    fun provideSignInOnBoardingRepository(
        @ApplicationContext context: Context,
        profileData: ProfileData,
        msgData: MSG,
        remoteDataSource: OnBoardingRemoteDataSource,
        localDataSource: OnboardingLocalDataSource,
        sharedPrefUserDataSource: SharedPrefUserDataSource,
        authDataSource: AuthDataSource,
        authTokenManager: AuthTokenManager,
        headerProvider: HeaderProvider
    ): SignInOnBoardingRepository {
        return SignInOnBoardingRepositoryImpl(
            context, profileData, msgData, remoteDataSource, localDataSource,
            sharedPrefUserDataSource, authDataSource, authTokenManager, headerProvider
        )
    }

    @Provides
    @Singleton
    fun providePosRepository(
        profileData: ProfileData,
        login: Login,
        remoteDataSource: OnBoardingRemoteDataSource,
        localDataSource: OnboardingLocalDataSource,
        authDataSource: AuthDataSource,
        authTokenManager: AuthTokenManager,
        headerProvider: HeaderProvider
    ): PosRepository {
        return PosRepositoryImpl(profileData, login, remoteDataSource, localDataSource, authDataSource, authTokenManager, headerProvider)
    }

    @Provides
    @Singleton
    fun providePickMeRepository(
        apiInterface: APIInterface,
        headerProvider: HeaderProvider,
        authDataSource: AuthDataSource,
        pickMeRemoteDataSource: PickMeRemoteDataSource,
        pickMeLocalDataSource: PickMeLocalDataSource
    ): PickMeRepository {
        return PickMeRepositoryImpl(apiInterface, headerProvider, authDataSource, pickMeRemoteDataSource, pickMeLocalDataSource)
    }

    @Provides
    @Singleton
    fun providePinValidationRepository(db: DataBase): PinValidationRepository {
        return PinValidationRepositoryImpl(db)
    }

    @Provides
    @Singleton
    fun provideAPIFeaturesRepositoryImpl(
        dataBase: DataBase,
        apiInterface: APIInterface,
        authDataSource: AuthDataSource
    ): APIFeaturesRepositoryImpl {
        return APIFeaturesRepositoryImpl(dataBase, apiInterface, authDataSource)
    }

    @Provides
    @Singleton
    fun provideAPIFeaturesControlUseCase(repository: APIFeaturesRepositoryImpl): APIFeaturesControlUseCase {
        return APIFeaturesControlUseCase(repository)
    }

    @Provides
    @Singleton
    fun provideSyncUseCase(profileData: ProfileData): SyncUseCase {
        return SyncUseCase(profileData)
    }

    @Provides
    @Singleton
    fun provideWorkManager(@ApplicationContext context: Context): WorkManager {
        return WorkManager.getInstance(context)
    }

    @Provides
    @Singleton
    @ApplicationScope
    fun provideApplicationScope(): CoroutineScope {
        // One failing child does not cancel the others.
        return CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    @Provides
    @Singleton
    fun provideAppSettingsRepository(localDataSource: AppSettingsLocalDataSource): AppSettingsRepository {
        return AppSettingsRepositoryImpl(localDataSource)
    }

    @Provides
    @Singleton
    @ReleaseDate
    fun provideReleaseDateEpoch(): Long {
        return RELEASE_DATE_EPOCH
    }

    @Provides
    @Singleton
    fun bindLogRepository(): LogRepository {
        return LogRepositoryImpl()
    }

    /**
     * Reports whether the device has a network with internet access: the current state first,
     * then each change, without repeats.
     */
    @Provides
    @Singleton
    fun provideNetworkMonitor(@ApplicationContext context: Context): NetworkMonitor {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return object : NetworkMonitor {
            override fun observe(): Flow<NetworkMonitor.Status> = callbackFlow {
                val callback = object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        trySend(NetworkMonitor.Status.AVAILABLE)
                    }

                    override fun onLost(network: Network) {
                        trySend(currentStatus())
                    }
                }
                trySend(currentStatus())
                connectivityManager.registerDefaultNetworkCallback(callback)
                awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
            }.distinctUntilChanged()

            private fun currentStatus(): NetworkMonitor.Status {
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                return if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    NetworkMonitor.Status.AVAILABLE
                } else {
                    NetworkMonitor.Status.UNAVAILABLE
                }
            }
        }
    }
}
