/*
 * Builds the four account-process repositories from their Retrofit APIs. Every method passes the
 * same ClientAppParams, ServerTimeRepository and debug flag straight into the matching Impl
 * constructor, so all four sign their requests alike. Each call creates a new instance, and
 * nothing is cached here.
 */
package ru.evtatia.sdk.auth.di

import ru.evtatia.sdk.auth.ClientAppParams
import ru.evtatia.sdk.auth.enrollment.EnrollmentApi
import ru.evtatia.sdk.auth.enrollment.EnrollmentRepository
import ru.evtatia.sdk.auth.enrollment.EnrollmentRepositoryImpl
import ru.evtatia.sdk.auth.login.LoginApi
import ru.evtatia.sdk.auth.login.LoginRepository
import ru.evtatia.sdk.auth.login.LoginRepositoryImpl
import ru.evtatia.sdk.auth.migration.MigrationApi
import ru.evtatia.sdk.auth.migration.MigrationRepository
import ru.evtatia.sdk.auth.migration.MigrationRepositoryImpl
import ru.evtatia.sdk.auth.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.passwordRecovery.PasswordRecoveryRepository
import ru.evtatia.sdk.auth.passwordRecovery.PasswordRecoveryRepositoryImpl
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepository

/**
 * The repositories of the account processes, as the AccountApiModule_*Factory classes ask for them:
 * each signs its calls for [ClientAppParams] at the service's time, with the debug or the
 * production key as [isDebugMode] says.
 */
internal class AccountApiModule {
    /**
     * Login steps; login and enterIdentifier run through continuation functions rather than the
     * API directly.
     */
    fun loginRepository(api: LoginApi, clientAppParams: ClientAppParams, serverTimeRepository: ServerTimeRepository, isDebugMode: Boolean): LoginRepository =
        LoginRepositoryImpl(api, clientAppParams, serverTimeRepository, isDebugMode)

    /**
     * Enrollment steps, of which only the suggested-account continuation is exposed.
     */
    fun enrollmentRepository(api: EnrollmentApi, clientAppParams: ClientAppParams, serverTimeRepository: ServerTimeRepository, isDebugMode: Boolean): EnrollmentRepository =
        EnrollmentRepositoryImpl(api, clientAppParams, serverTimeRepository, isDebugMode)

    /**
     * Migration start requests, such as the one MigrationEnrollmentCommandExecutor sends with a
     * process id and uid.
     */
    fun migrationRepository(api: MigrationApi, clientAppParams: ClientAppParams, serverTimeRepository: ServerTimeRepository, isDebugMode: Boolean): MigrationRepository =
        MigrationRepositoryImpl(api, clientAppParams, serverTimeRepository, isDebugMode)

    /**
     * Password-recovery steps, built from the same signing inputs as the other three repositories.
     */
    fun passwordRecoveryRepository(api: PasswordRecoveryApi, clientAppParams: ClientAppParams, serverTimeRepository: ServerTimeRepository, isDebugMode: Boolean): PasswordRecoveryRepository =
        PasswordRecoveryRepositoryImpl(api, clientAppParams, serverTimeRepository, isDebugMode)
}
