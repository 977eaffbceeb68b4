/*
 * ApiException subtype that exposes the ViolatedRule as a public property to whoever catches it.
 */
package ru.evtatia.sdk.signInApi.error

class RuleViolationException(
    val rule: ViolatedRule
) : ApiException()
