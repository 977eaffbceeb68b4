package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as b_2
import ru.evtatia.sdk.auth.migration.model.InputType

/**
 * Set phone number from a suggestion.
 *
 * @property id Suggestion's id.
 */
data class MigrationSetPhoneSuggestionRequest(@b_2("id") val id: String) :
    MigrationSetPhoneRequest(InputType.SUGGESTION)
