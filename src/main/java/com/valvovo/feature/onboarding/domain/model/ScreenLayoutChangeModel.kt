package com.valvovo.feature.onboarding.domain.model

/**
 * All fields are var and isSelected starts false; each image string pairs with an Int placeholder.
 */
data class ScreenLayoutChangeModel (
    var name: String ,
    var key: String ,
    var landscapeEnableImage: String ,
    var landscapeDisableImage: String ,
    var portraitEnableImage: String ,
    var portraitDisableImage: String ,
    var landscapeEnableImagePlaceholder:Int ,
    var landscapeDisableImagePlaceholder:Int ,
    var portraitEnableImagePlaceholder:Int ,
    var portraitDisableImagePlaceholder:Int ,
    var isSelected: Boolean = false
)
