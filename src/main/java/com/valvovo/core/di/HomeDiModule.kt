/*
 * Registers, for the whole application component, how each home-feature repository interface and
 * two use-case objects are built. Most repositories are constructed from DataBase, some also take
 * the application Context, and a few need no arguments at all. Every provider is @Singleton, so
 * each type is built once on its first request and that one instance is reused afterward. Dagger
 * looks each binding up by its return type, so method names play no part in resolution and no two
 * methods here may return the same type.
 */
package com.valvovo.core.di

import android.content.Context

import com.norvenex.util.DataBase
import com.valvovo.feature.home.data.repository.CategoryFilterRepositoryImpl
import com.valvovo.feature.home.data.repository.ComboRepositoryImpl
import com.valvovo.feature.home.data.repository.CommonTaxRepositoryImpl
import com.valvovo.feature.home.data.repository.CustomDiscountRepositoryImpl
import com.valvovo.feature.home.data.repository.CustomerOrderRepositoryImpl
import com.valvovo.feature.home.data.repository.DiscountRepositoryImpl
import com.valvovo.feature.home.data.repository.EmployeeReservationRepositoryImpl
import com.valvovo.feature.home.data.repository.HomeOptionsRepositoryImpl
import com.valvovo.feature.home.data.repository.HomeRepositoryImpl
import com.valvovo.feature.home.data.repository.ItemCustomizeRepositoryImpl
import com.valvovo.feature.home.data.repository.ProductInfoRepositoryImpl
import com.valvovo.feature.home.data.repository.QuantityChangeRepositoryImpl
import com.valvovo.feature.home.data.repository.ReservationInfoRepositoryImpl
import com.valvovo.feature.home.data.repository.SaveOrderRepositoryImpl
import com.valvovo.feature.home.data.repository.SelectEmployeeRepositoryImpl
import com.valvovo.feature.home.data.repository.TimeReservationRepositoryImpl
import com.valvovo.feature.home.data.repository.VoucherRepositoryImpl
import com.valvovo.feature.home.domain.repository.CategoryFilterRepository
import com.valvovo.feature.home.domain.repository.ComboRepository
import com.valvovo.feature.home.domain.repository.CommonTaxRepository
import com.valvovo.feature.home.domain.repository.CustomDiscountRepository
import com.valvovo.feature.home.domain.repository.CustomerOrderRepository
import com.valvovo.feature.home.domain.repository.DiscountRepository
import com.valvovo.feature.home.domain.repository.EmployeeReservationRepository
import com.valvovo.feature.home.domain.repository.HomeOptionsRepository
import com.valvovo.feature.home.domain.repository.HomeRepository
import com.valvovo.feature.home.domain.repository.ItemCustomizeRepository
import com.valvovo.feature.home.domain.repository.ProductInfoRepository
import com.valvovo.feature.home.domain.repository.QuantityChangeRepository
import com.valvovo.feature.home.domain.repository.ReservationInfoRepository
import com.valvovo.feature.home.domain.repository.SaveOrderRepository
import com.valvovo.feature.home.domain.repository.SelectEmployeeRepository
import com.valvovo.feature.home.domain.repository.TimeReservationRepository
import com.valvovo.feature.home.domain.repository.VoucherRepository
import com.valvovo.feature.home.domain.usecase.ProductInfoUseCase
import com.valvovo.feature.home.domain.usecase.discountPlan.DiscountUseCases
import com.valvovo.feature.home.domain.usecase.discountPlan.GetAvailablePlansUseCase
import com.valvovo.feature.home.domain.usecase.discountPlan.GetInitialDiscountsUseCase
import com.valvovo.feature.home.domain.usecase.discountPlan.SaveDiscountPlansUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object HomeDiModule {

    /**
     * Built lazily on first injection and then reused; the DataBase argument is whatever the graph
     * binds for that type.
     */
    @Provides
    @Singleton
    fun provideSaveOrderRepository(dataBase: DataBase): SaveOrderRepository {
        return SaveOrderRepositoryImpl(dataBase)
    }
    /**
     * Every injector of HomeRepository receives this same instance once it exists.
     */
    @Provides
    @Singleton
    fun provideHomeRepository(
         dataBase: DataBase): HomeRepository {
        return  HomeRepositoryImpl(dataBase)
    }
    @Provides
    @Singleton
    fun provideCategoryFilterRepository(
        dataBase: DataBase): CategoryFilterRepository {
        return  CategoryFilterRepositoryImpl(dataBase)
    }

    /**
     * Takes no dependencies, so Dagger can create it without resolving DataBase or Context.
     */
    @Provides
    @Singleton
    fun provideCustomDiscountRepository(): CustomDiscountRepository {
        return CustomDiscountRepositoryImpl()
    }

    @Provides
    @Singleton
    fun provideCommonTaxRepository(dataBase: DataBase): CommonTaxRepository {
        return CommonTaxRepositoryImpl(dataBase)
    }

    @Provides
    @Singleton
    fun provideHomeOptionsRepository(dataBase: DataBase): HomeOptionsRepository {
        return HomeOptionsRepositoryImpl(dataBase)
    }

    @Provides
    @Singleton
    fun provideVoucherRepository(
        @ApplicationContext context: Context,
        dataBase: DataBase
    ): VoucherRepository = VoucherRepositoryImpl(context, dataBase)

    @Provides
    @Singleton
    fun provideDiscountRepository(): DiscountRepository = DiscountRepositoryImpl()

    @Provides
    @Singleton
    fun provideDiscountUseCases(repo: DiscountRepository): DiscountUseCases =
        DiscountUseCases(
            getInitialDiscounts = GetInitialDiscountsUseCase(repo),
            saveDiscountPlans = SaveDiscountPlansUseCase(repo),
            getAvailablePlans = GetAvailablePlansUseCase(repo)
        )

    /**
     * Resolved by its ComboRepository return type; the method name has no effect on which binding
     * is used.
     */
    @Provides
    @Singleton
    fun provideRepository(
        db: DataBase
    ): ComboRepository = ComboRepositoryImpl(db)

    /**
     * Like the voucher provider, takes the application Context together with DataBase, both
     * resolved from the graph when this repository is first requested.
     */
    @Provides
    @Singleton
    fun provideItemCustomizeRepository(
        @ApplicationContext context: Context,
        dataBase: DataBase
    ): ItemCustomizeRepository = ItemCustomizeRepositoryImpl(context, dataBase)

    @Provides
    @Singleton
    fun provideQuantityChangeRepository(): QuantityChangeRepository = QuantityChangeRepositoryImpl()

    @Provides
    @Singleton
    fun provideReservationInfoRepository(
        dataBase: DataBase
    ): ReservationInfoRepository = ReservationInfoRepositoryImpl(dataBase)

    /**
     * Same no-argument pattern as the custom discount and quantity-change providers.
     */
    @Provides
    @Singleton
    fun provideCustomerOrderRepository(): CustomerOrderRepository = CustomerOrderRepositoryImpl()

    @Provides
    @Singleton
    fun provideSelectEmployeeRepository(
        dataBase: DataBase
    ): SelectEmployeeRepository = SelectEmployeeRepositoryImpl(dataBase)

    @Provides
    @Singleton
    fun provideProductInfoRepository(
        @ApplicationContext context: Context,
        dataBase: DataBase
    ): ProductInfoRepository = ProductInfoRepositoryImpl(context, dataBase)

    /**
     * The parameter is the concrete ProductInfoRepositoryImpl, not ProductInfoRepository, so
     * Dagger resolves it through that class's own binding instead of reusing the instance from
     * provideProductInfoRepository above.
     */
    @Provides
    @Singleton
    fun provideProductInfoUseCases(
        repo: ProductInfoRepositoryImpl
    ): ProductInfoUseCase = ProductInfoUseCase(repo)

    @Provides
    @Singleton
    fun provideEmployeeReservationRepository(
        dataBase: DataBase
    ): EmployeeReservationRepository = EmployeeReservationRepositoryImpl(dataBase)

    /**
     * Adding another provider for any return type already listed in this module would make Dagger
     * report a duplicate binding at compile time.
     */
    @Provides
    @Singleton
    fun provideTimeReservationRepository(
        dataBase: DataBase
    ): TimeReservationRepository = TimeReservationRepositoryImpl(dataBase)

}
