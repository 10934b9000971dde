package com.veltelix.notification

/** What the reminder notification says; a missing part falls back to the app's own text. */
data class NotificationConfig(
    val title: String? = null,
    val message: String? = null,
)
