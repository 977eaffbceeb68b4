/*
 * Declares suspend calls that check, accept or decline a QR sign-in process by its id.
 */
package ru.evtatia.sdk.signInApi

interface SignInApi {

    suspend fun check(
        signinQrProcessId: String
    ): SignInQrConfirmation

    suspend fun accept(
        signinQrProcessId: String
    )

    suspend fun decline(
        signinQrProcessId: String
    )


}
