/*
 * Slack reply: ok flags success, and error is nullable for replies without one.
 */
package com.veltelix.feedback.api

import androidx.annotation.Keep

@Keep
data class SlackMessageResponse(
    val ok : Boolean,
    val error: String? = null
)
