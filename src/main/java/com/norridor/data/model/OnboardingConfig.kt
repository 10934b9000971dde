package com.norridor.data.model

import java.io.Serializable

/**
 * What the host gives the onboarding flow: the languages to offer, whether the flow's screens keep
 * system back to themselves, and the layout of its native ad.
 */
data class OnboardingConfig(
    val languages: List<Language>,
    val shouldHandleBack: Boolean,
    val nativeLayoutId: Int
) : Serializable
