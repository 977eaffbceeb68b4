/*
 * Builds the SDK's Ktor HttpClient from a SignInSdkConfig. createHttpClient asks Platform for an
 * engine with a 30-second timeout, then installs JSON serialization, default request settings,
 * status validation and logging on it. Each request defaults to HTTPS on the configured host, with
 * its path placed under the API base path. Each request also carries a bearer token and any
 * optional agent and language headers that are set. Any status other than 200 is turned into a
 * typed exception, and some of these exceptions carry a field read from the JSON error body.
 */
package ru.evtatia.sdk.signInApi

import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.receive
import io.ktor.client.features.HttpResponseValidator
import io.ktor.client.features.defaultRequest
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.signInApi.error.ErrorResponse
import ru.evtatia.sdk.signInApi.error.InvalidTokenException
import ru.evtatia.sdk.signInApi.error.PermissionErrorException
import ru.evtatia.sdk.signInApi.error.ProcessingRequestError
import ru.evtatia.sdk.signInApi.error.ProcessingRequestException
import ru.evtatia.sdk.signInApi.error.RuleViolationError
import ru.evtatia.sdk.signInApi.error.RuleViolationException
import ru.evtatia.sdk.signInApi.error.TechnicalErrorException

internal object HttpClientFactory {

    private const val HEADER_X_APPLICATION_USER_AGENT = "X-Application-User-Agent"
    /**
     * Passed to the platform engine as its timeout, in seconds.
     */
    private const val DEFAULT_TIMEOUT_SEC: Long = 30

    fun createHttpClient(config: SignInSdkConfig): HttpClient {
        val engine = Platform.createHttpEngine(
            timeoutSec = DEFAULT_TIMEOUT_SEC,
            debug = config.isDebug
        )
        return HttpClient(
            engine
        ) {
            setupJson()
            setupDefaultRequest(config)
            setupHttpResponseValidator()
            setupLogging()
        }
    }

    private fun HttpClientConfig<*>.setupJson() {
        install(JsonFeature) {
            serializer = KotlinxSerializer(Json {
                // Lets the response models skip JSON fields they don't declare instead of failing
                // to decode.
                ignoreUnknownKeys = true
                useAlternativeNames = false
            })
        }
    }

    private fun HttpClientConfig<*>.setupDefaultRequest(config: SignInSdkConfig) {
        defaultRequest {
            url {
                protocol = URLProtocol.HTTPS
                // Put the request path under the API base path on the configured host
                takeFrom(URLBuilder().takeFrom(config.host).apply {
                    // The host's own path comes first, then the base path, then the path given by
                    // the call, so a call path of "/check" on a host with no path becomes
                    // "/api/yooid/v1/check".
                    encodedPath = encodedPath + "/api/yooid/v1" + this@defaultRequest.url.encodedPath
                })
            }
            // The same token goes on every request; a 401 reply surfaces as InvalidTokenException.
            header(HttpHeaders.Authorization, "Bearer ${config.token}")
            // These headers are added only when the config value is non-null.
            config.userAgent?.let { userAgent ->
                header(HttpHeaders.UserAgent, userAgent)
            }
            config.applicationUserAgent?.let { userAgent ->
                header(HEADER_X_APPLICATION_USER_AGENT, userAgent)
            }
            config.acceptLanguage?.let { acceptLanguage ->
                header(HttpHeaders.AcceptLanguage, acceptLanguage)
            }
            // Every request declares a JSON body.
            contentType(ContentType.Application.Json)
        }
    }

    private fun HttpClientConfig<*>.setupHttpResponseValidator() {
        // Turns off Ktor's built-in status check, so only the validator below decides which
        // statuses throw.
        expectSuccess = false
        HttpResponseValidator {
            validateResponse { response ->
                val statusCode = response.status.value
                when {
                    // Only exactly 200 counts as success; other 2xx codes such as 204 fall through
                    // to TechnicalErrorException.
                    statusCode == 200 -> return@validateResponse
                    // 202 means the request is still being processed; its body carries the delay
                    // before retrying, passed on as retryAfter.
                    statusCode == 202 -> {
                        val errorResponse =
                            response.receive<ErrorResponse<ProcessingRequestError>>()
                        throw ProcessingRequestException(
                            retryAfter = errorResponse.error.retryAfter
                        )
                    }

                    statusCode == 403 -> throw PermissionErrorException()
                    // The body is decoded as a rule-violation error, and its rule is passed to the
                    // caller through the exception; if decoding fails, receive throws its own
                    // error instead.
                    statusCode == 400 -> {
                        val errorResponse =
                            response.receive<ErrorResponse<RuleViolationError>>()
                        throw RuleViolationException(
                            rule = errorResponse.error.rule
                        )
                    }

                    statusCode == 401 -> throw InvalidTokenException()
                    else -> throw TechnicalErrorException(response.toString())
                }
            }
        }
    }

    private fun HttpClientConfig<*>.setupLogging() {
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    Napier.d(
                        message,
                        tag = "HttpClient"
                    )
                }
            }
            // ALL logs headers and bodies of every call through Napier at debug level under the
            // "HttpClient" tag.
            level = LogLevel.ALL
        }
    }

}
