package ru.evtatia.sdk.auth

/** The host application's parameters with the sign-in service: its client id. */
class ClientAppParams(val clientId: String)
