package com.veltelix.ads.ads.veltelix

/** An app the house "recommend" ad can show (remote key recommendations). */
data class NativeApp(
    val packageName: String = "",
    val iconUrl: String = "",
    val title: String = "",
    val description: String = "",
    val coverUrl: String = "",
    val rate: Float = 0f,
)
