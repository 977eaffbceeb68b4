package ru.evtatia.sdk.signInApi

/**
 * What SignInApi.check answers for a QR sign-in process (SigninQrCheckResponse on the wire).
 */
interface SignInQrConfirmation
