package ru.evtatia.sdk.auth.model

/** An account offered for choice: its title, logo and the services it is used in. */
data class Account(val title: String, val logoUrl: String?, val services: List<String>)
