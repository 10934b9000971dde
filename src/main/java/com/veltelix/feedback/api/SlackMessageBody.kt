package com.veltelix.feedback.api

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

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
