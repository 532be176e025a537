/*
 * Builds the payment gateway use-case bundles on first request and then hands out that one
 * instance of each. Repositories are lazy singletons shared across bundles, so one API repository
 * serves the payment, refund and reversal executors. The only outside input is the context
 * provider passed to init, which must be set before the config bundle is first read. The payment,
 * refund, reversal and tip bundles never read that provider, so they can be built before init.
 */
package com.norvenex.paymentGateway.di

import com.norvenex.paymentGateway.data.repository.ConfigPGRepositoryImpl
import com.norvenex.paymentGateway.data.repository.FeaureEnableRepositoryImpl
import com.norvenex.paymentGateway.data.repository.PGTransactionRecordRepositoryImpl
import com.norvenex.paymentGateway.data.repository.PaymentGatewayAPIRepositoryImpl
import com.norvenex.paymentGateway.data.repository.PaymentGatewayNativeRepositoryImpl
import com.norvenex.paymentGateway.data.repository.PaymentPGRepositoryImpl
import com.norvenex.paymentGateway.data.repository.RefundPGRepositoryImpl
import com.norvenex.paymentGateway.domain.usecase.payment.GetFeatureEnable
import com.norvenex.paymentGateway.domain.usecase.payment.GetPGsByPaymentMethod
import com.norvenex.paymentGateway.domain.usecase.payment.PGPaymentUseCase
import com.norvenex.paymentGateway.domain.usecase.payment.PaymentCancelPGExecutor
import com.norvenex.paymentGateway.domain.usecase.payment.PaymentPGExecutor
import com.norvenex.paymentGateway.domain.usecase.payment.PaymentStatusPGExecutor
import com.norvenex.paymentGateway.domain.usecase.payment.SavePaymentTransactionLogs
import com.norvenex.paymentGateway.domain.usecase.payment.SaveTipTransaction
import com.norvenex.paymentGateway.domain.usecase.refund.CheckMultiplePayments
import com.norvenex.paymentGateway.domain.usecase.refund.PGRefundUseCase
import com.norvenex.paymentGateway.domain.usecase.refund.PGTransactionsByInvoiceNumber
import com.norvenex.paymentGateway.domain.usecase.refund.PaymentGatewayByDeviceID
import com.norvenex.paymentGateway.domain.usecase.refund.RefundPGExecutor
import com.norvenex.paymentGateway.domain.usecase.reversal.GetPGReversalAvailability
import com.norvenex.paymentGateway.domain.usecase.reversal.ReversalPGExecutor
import com.norvenex.paymentGateway.domain.usecase.reversal.ReversalUseCase
import com.norvenex.paymentGateway.domain.usecase.settings.CheckPendingsForBatchClose
import com.norvenex.paymentGateway.domain.usecase.settings.ConfigPGUseCase
import com.norvenex.paymentGateway.domain.usecase.settings.ExecuteBatchClose
import com.norvenex.paymentGateway.domain.usecase.settings.ForgetPaymentDevice
import com.norvenex.paymentGateway.domain.usecase.settings.GetConfigPaymentGateways
import com.norvenex.paymentGateway.domain.usecase.settings.InitializePGService
import com.norvenex.paymentGateway.domain.usecase.settings.SavePaymentTerminal
import com.norvenex.paymentGateway.domain.usecase.settings.UpdateLogBatchClose
import com.norvenex.paymentGateway.domain.usecase.tip.TipAdjustPGExecutor
import com.norvenex.paymentGateway.domain.usecase.tip.TipAdjustmentUseCase

/**
 * Simple service locator for dependency injection.
 *
 * Lazy initialization is used to delay object creation until first use.
 *
 * Once initialized, an object is created only once and never again.
 */
object ServiceLocator {

    /**
     * Stays null until init runs. Only the config bundle reads it, and only once, when that bundle
     * is first built, so a later init never reaches an InitializePGService that already exists.
     */
    private var appContextProvider: AppContextProvider? = null

    /**
     * Config payment gateway domain usecases
     */
    private val configPGRepository by lazy {
        // This single instance backs all six config use cases that take it in the next property;
        // batch-close logging goes to the transaction-record repository instead.
        ConfigPGRepositoryImpl()
    }

    /**
     * The builder below reads logPGTransactionRepository, which is declared further down; that
     * works because this block runs only on first access, after the object has finished setting up
     * its delegates.
     */
    val configPaymentGatewayUseCases: ConfigPGUseCase by lazy {
        // If init has not run, building throws IllegalStateException and nothing is stored; a
        // Kotlin lazy whose initializer throws tries again on the next read, so reading after init
        // still succeeds.
        ConfigPGUseCase(
            getPaymentGateways = GetConfigPaymentGateways(configPGRepository),
            savePaymentTerminal =  SavePaymentTerminal(configPGRepository),
            initializePGService =  appContextProvider?.let { ctx ->
                InitializePGService(ctx, configPGRepository)
            } ?: throw IllegalStateException("ServiceLocator not initialized with ContextProvider"),
            forgetPaymentDevice = ForgetPaymentDevice(configPGRepository),
            executeBatchClose = ExecuteBatchClose(configPGRepository),
            checkPendingTransactionForBatchClose = CheckPendingsForBatchClose(configPGRepository),
            updateLogBatchClose = UpdateLogBatchClose(logPGTransactionRepository)
        )
    }


    /**
     * Payment gateway domain usecases
     */
    private val feaureEnableRepository by lazy {
        FeaureEnableRepositoryImpl()
    }

    /**
     * Shared by UpdateLogBatchClose in the config bundle and by the log and tip savers in the
     * payment bundle, so all three write through one instance.
     */
    private val logPGTransactionRepository by lazy {
        PGTransactionRecordRepositoryImpl()
    }

    /**
     * Shared by the payment bundle and by the tip adjustment executor.
     */
    private val paymentPGRepository by lazy {
        PaymentPGRepositoryImpl()
    }
    /**
     * Taken by the payment, status, cancel, refund and reversal executors; whichever of those
     * bundles is built first creates it, and the rest reuse it.
     */
    private val paymentGatewayAPIRepository by lazy {
        PaymentGatewayAPIRepositoryImpl()
    }
    /**
     * Only PaymentPGExecutor receives this repository.
     */
    private val paymentGatewayNativeRepository by lazy {
        PaymentGatewayNativeRepositoryImpl()
    }

    val pgPaymentUseCase: PGPaymentUseCase by lazy {
        PGPaymentUseCase(
            featureEnable = GetFeatureEnable(feaureEnableRepository),
            getPGsByPaymentType = GetPGsByPaymentMethod(paymentPGRepository),
            paymentPGExecutor = PaymentPGExecutor(paymentPGRepository, paymentGatewayAPIRepository, paymentGatewayNativeRepository),
            paymentStatusPGExecutor = PaymentStatusPGExecutor(paymentPGRepository, paymentGatewayAPIRepository),
            paymentCancelPGExecutor = PaymentCancelPGExecutor(paymentPGRepository, paymentGatewayAPIRepository),
            savePaymentTransactionLogs = SavePaymentTransactionLogs(logPGTransactionRepository),
            saveTipTransaction = SaveTipTransaction(logPGTransactionRepository)
        )
    }

    /**
     * Refund domain usecases
     */
    private val refundPGRepository by lazy {
        // Also backs the reversal and tip-adjustment bundles below, so refund, reversal and tip
        // lookups all read through one instance.
        RefundPGRepositoryImpl()
    }
    val pgRefundUseCase: PGRefundUseCase by lazy {
        PGRefundUseCase(
            checkMultiplePayments = CheckMultiplePayments(refundPGRepository),
            pgTransByInvoiceNumber = PGTransactionsByInvoiceNumber(refundPGRepository),
            refundPGExecutor = RefundPGExecutor(refundPGRepository, paymentGatewayAPIRepository),
            paymentGatewayByDeviceID = PaymentGatewayByDeviceID(refundPGRepository)
        )
    }

    /**
     * Reversal use case
     */
    val pgReversalUseCase: ReversalUseCase by lazy {
        // Building this first also creates refundPGRepository and paymentGatewayAPIRepository,
        // which later refund or payment bundles then reuse.
        ReversalUseCase(
            reversalPGExecutor = ReversalPGExecutor(refundPGRepository, paymentGatewayAPIRepository),
            getPGReversalAvailability = GetPGReversalAvailability(refundPGRepository)
        )
    }


    /**
     * Tip adjustment use case
     */
    val pgTipAdjustmentUseCase: TipAdjustmentUseCase by lazy {
        // Builds its own PGTransactionsByInvoiceNumber, separate from the one in pgRefundUseCase,
        // though both wrap the same refundPGRepository.
        TipAdjustmentUseCase(
            pgTransByInvoiceNumber = PGTransactionsByInvoiceNumber(refundPGRepository),
            tipAdjustPGExecutor = TipAdjustPGExecutor(paymentPGRepository)
        )
    }


    /**
     * Initialize with a context provider
     */
    fun init(contextProvider: AppContextProvider) {
        // Replaces any earlier provider without checks. Call it before the first read of
        // configPaymentGatewayUseCases, because once built that bundle keeps the provider it saw.
        appContextProvider = contextProvider
    }
}
