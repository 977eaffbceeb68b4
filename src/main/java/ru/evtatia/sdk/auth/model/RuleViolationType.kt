package ru.evtatia.sdk.auth.model

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.signInApi.error.ViolatedRule

/** A rule the server says the request broke (wire names as in ViolatedRule). */
enum class RuleViolationType {
    @SerializedName("ProcessExpired") PROCESS_EXPIRED,
    @SerializedName("InvalidStep") INVALID_STEP
}

fun ViolatedRule.toRuleViolationType(): RuleViolationType = when (this) {
    ViolatedRule.PROCESS_EXPIRED -> RuleViolationType.PROCESS_EXPIRED
    ViolatedRule.INVALID_STEP -> RuleViolationType.INVALID_STEP
}
