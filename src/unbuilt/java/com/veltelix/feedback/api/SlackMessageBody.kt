package com.veltelix.feedback.api

import androidx.annotation.Keep
import yh.a_2
import yh.c_2

/**
 * The quoted names, not the property names, are the field keys.
 */
@Keep
data class SlackMessageBody(
    @a_2
    @c_2("channel") val channelId: String,
    @a_2
    @c_2("text")    val message: String
)
