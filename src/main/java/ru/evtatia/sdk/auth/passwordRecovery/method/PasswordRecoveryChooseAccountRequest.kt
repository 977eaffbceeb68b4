/*
 * Gson request body that sends the chosen account identifier under the JSON key "uid".
 */
package ru.evtatia.sdk.auth.passwordRecovery.method

import com.google.gson.annotations.SerializedName

internal data class PasswordRecoveryChooseAccountRequest(@SerializedName("uid") val uid: String)
