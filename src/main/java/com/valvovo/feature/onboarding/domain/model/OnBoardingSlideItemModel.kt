/*
 * Holds the content of one onboarding slide: an image by URL or resource, plus its texts.
 */
package com.valvovo.feature.onboarding.domain.model

data class OnBoardingSlideItemModel(
    val imageUrl: String,
    val imageRes: Int,
    val header: String,
    val title: String,
    val description: String
)
