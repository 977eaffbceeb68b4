package ru.evtatia.sdk.auth.signin

import ru.evtatia.sdk.signInApi.SignInQrConfirmation

/** The repository's name for the API's QR check answer. */
typealias SigninQrStatusLimitedResponse = SignInQrConfirmation
