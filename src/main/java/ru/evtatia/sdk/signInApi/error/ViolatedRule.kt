/*
 * Enum of violated rules, where each constant's SerialName sets its PascalCase name in serialized
 * form.
 */
package ru.evtatia.sdk.signInApi.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ViolatedRule {
    @SerialName("ProcessExpired")
    PROCESS_EXPIRED,

    @SerialName("InvalidStep")
    INVALID_STEP;
}
