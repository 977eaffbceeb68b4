package ru.evtatia.sdk.auth.migration.model

import com.google.gson.annotations.SerializedName

/**
 * How a set-email/set-phone value was given: typed in, or picked from a suggestion.
 */
enum class InputType {
    @SerializedName("Raw") RAW,
    @SerializedName("Suggestion") SUGGESTION
}
