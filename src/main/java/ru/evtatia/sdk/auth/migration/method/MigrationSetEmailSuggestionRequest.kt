/*
 * Set-email request that refers to a suggestion by its id, with the type fixed to SUGGESTION.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName as b_2

import ru.evtatia.sdk.auth.migration.model.InputType

data class MigrationSetEmailSuggestionRequest(
    @field:b_2("id")
    val id: String
) : MigrationSetEmailRequest(
    type = InputType.SUGGESTION
)
