package ru.evtatia.sdk.auth

/** The kind of process a sign-in step belongs to. */
enum class ProcessType { ENROLLMENT, LOGIN, MIGRATION, PASSWORD_RECOVERY }
