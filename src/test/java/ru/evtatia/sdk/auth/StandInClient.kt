/*
 * Builds SDK objects aimed at a SignInServiceStandIn for the tests. clientOf writes the service's
 * url into the SDK's shared signInServiceUrl and then creates an ApiClient. StandInRepositories
 * hands that client, standInApp and an initialised server time repository to the SDK's generated
 * factories. Because the url setting is shared, it applies to any client created afterwards until
 * the next clientOf call.
 */
package ru.evtatia.sdk.auth

import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import ru.evtatia.sdk.auth.account.socialAccount.socialAccountApi
import ru.evtatia.sdk.auth.core.CoreApiRepositoryImpl
import ru.evtatia.sdk.auth.core.coreApi
import ru.evtatia.sdk.auth.di.AccountApiModule
import ru.evtatia.sdk.auth.di.AccountApiModule_EnrollmentRepositoryFactory
import ru.evtatia.sdk.auth.di.AccountApiModule_LoginRepositoryFactory
import ru.evtatia.sdk.auth.di.AccountApiModule_MigrationRepositoryFactory
import ru.evtatia.sdk.auth.di.AccountApiModule_PasswordRecoveryRepositoryFactory
import ru.evtatia.sdk.auth.di.ProfileApiModule
import ru.evtatia.sdk.auth.di.ProfileApiModule_SocialAccountRepositoryImplFactory
import ru.evtatia.sdk.auth.enrollment.enrollmentApi
import ru.evtatia.sdk.auth.login.loginApi
import ru.evtatia.sdk.auth.migration.migrationApi
import ru.evtatia.sdk.auth.passwordRecovery.passwordRecoveryApi
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepositoryImpl
import sdkservice.SignInServiceStandIn

/** An SDK client of [standIn], reached through the SDK's setting signInServiceUrl. */
internal fun clientOf(standIn: SignInServiceStandIn): ApiClient {
    // Set before createApiClient, so the new client targets this service.
    signInServiceUrl = standIn.url
    // Robolectric's test Application serves as the Context.
    return createApiClient(RuntimeEnvironment.getApplication(), isDebugMode = false)
}

/** The client the stand-in knows, signing with the production key setting's default. */
internal val standInApp = ClientAppParams(SignInServiceStandIn.CLIENT_ID)

/** The SDK's repositories of [standIn] as its factories build them, at the stand-in's time. */
internal class StandInRepositories(standIn: SignInServiceStandIn) {
    val client = clientOf(standIn)
    // Server time is initialised eagerly and blocking, so every repository built below receives an
    // already initialised one.
    val serverTime = ServerTimeRepositoryImpl(CoreApiRepositoryImpl(client.coreApi)).apply { runBlocking { init() } }
    private val module = AccountApiModule()

    // Each getter builds a new repository on every access. Only the client, the module and the
    // server time are shared, and the trailing { false } is the same for all four.
    val login get() = AccountApiModule_LoginRepositoryFactory.create(module, { client.loginApi }, { standInApp }, { serverTime }, { false }).get()
    val enrollment get() = AccountApiModule_EnrollmentRepositoryFactory.create(module, { client.enrollmentApi }, { standInApp }, { serverTime }, { false }).get()
    val migration get() = AccountApiModule_MigrationRepositoryFactory.create(module, { client.migrationApi }, { standInApp }, { serverTime }, { false }).get()
    val passwordRecovery get() =
        AccountApiModule_PasswordRecoveryRepositoryFactory.create(module, { client.passwordRecoveryApi }, { standInApp }, { serverTime }, { false }).get()

    // Unlike the account repositories, this one is bound to the given token, with a new
    // ProfileApiModule on each call.
    fun socialAccount(token: String) =
        ProfileApiModule_SocialAccountRepositoryImplFactory.create(ProfileApiModule(), { client.socialAccountApi }, { token }).get()
}
