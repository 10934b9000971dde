package com.norridor.data.model

/** Which steps of the onboarding flow are on (remote config "common_enable_config"). */
data class CommonEnableConfig(val language: Boolean? = null, val onboarding: Boolean? = null)
