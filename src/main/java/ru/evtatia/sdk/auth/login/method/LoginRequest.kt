package ru.evtatia.sdk.auth.login.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.login.serializer.LoginRequestSerializer

/**
 * A request that starts a login; its type tags which kind (only enrollment is in the tree).
 */
@JsonAdapter(LoginRequestSerializer::class)
internal sealed class LoginRequest(@field:SerializedName("type") val type: Type) {
    enum class Type {
        @SerializedName("Enrollment") ENROLLMENT
    }
}
