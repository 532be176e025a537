package com.valvovo.feature.backdate.domain.usecase

import javax.inject.Inject

/**
 * Returns the effective reference timestamp used for all date comparisons.
 *
 * - If a BackOffice time has been stored, use it.
 * - Otherwise, fall back to [releaseDateEpoch].
 */
class GetEffectiveReferenceTimeUseCase @Inject constructor(
    private val getBackOfficeTimeUseCase: GetBackOfficeTimeUseCase,
    private val releaseDateEpoch: Long
) {
    /**
     * A stored time of zero is still used; only null selects the release date.
     */
    operator fun invoke(): Long = getBackOfficeTimeUseCase() ?: releaseDateEpoch
}
