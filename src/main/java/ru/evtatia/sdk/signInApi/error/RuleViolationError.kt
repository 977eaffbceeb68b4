/*
 * Serializable error payload that names the ViolatedRule it reports.
 */
package ru.evtatia.sdk.signInApi.error

import kotlinx.serialization.Serializable

@Serializable
data class RuleViolationError(
    val rule: ViolatedRule
)
