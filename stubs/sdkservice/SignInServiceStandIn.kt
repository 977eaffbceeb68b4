// Stand-in for the sign-in service of the bundled sign-in SDK (ru.evtatia.sdk.auth: its login,
// enrollment, password-recovery, migration, social-account, web-authorization, cryptogram and time
// calls), which cannot be had here.
package sdkservice

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Clock
import java.net.URLEncoder
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs

/**
 * An HTTP server on this machine (the JDK's HttpServer; default port 8083, where the SDK's setting
 * ru.evtatia.sdk.auth.signInServiceUrl points; port 0 picks a free one, see [url]). It keeps
 * accounts and processes in memory and answers each step from them, in the SDK's JSON:
 * - GET time: {"currentDateTime"} of [clock].
 * - POST login/{id}/identifier {value}: the one account of that identifier -> EnterPassword, several
 *   -> ChooseAccount, none -> LoginFailure. POST login/{id}/account {uid}: an offered uid -> EnterPassword.
 *   POST login/{id}/password {value}: the account's password -> LoginSuccess, another is refused (400).
 * - POST login {type:"Enrollment", enrollmentId, uid}: a login at EnterPassword for an account the
 *   enrollment suggested.
 * - POST enrollment/{id}/suggest-account/continue: on with a new account -> SetPassword.
 * - POST password-recovery/{id}/account {uid}: an offered uid -> SetPassword.
 * - POST migration {type:"Login", loginProcessId, uid} or {type:"Enrollment", enrollmentProcessId, uid}:
 *   a migration at SetPhone, with a new tmxSessionId.
 * - POST social-accounts {instanceId, returnUrlParam}, DELETE social-accounts/SBER: binds / unbinds
 *   Sber ID of the account whose token ("Bearer ...") comes with the call.
 * - POST web-authorization {targetUrl}: a landing page here for the account of the "Bearer" token.
 * - POST cryptogram-auth {hash, salt, accessToken}: a cryptogram of an account's token;
 *   POST cryptogram-auth/validate {hash, salt, authCryptogram}: that token, once, for the same hash
 *   and salt; an unknown or used cryptogram is refused (400 IllegalParameters authCryptogram).
 * Identifier, account choice, suggest-account and binding take [processingMillis] of work: asked
 * before it is done, they answer {"error":{"type":"ProcessingRequest","retryAfter":ms left}}.
 * The other calls need the SDK's signed header ("Token clientId=.., time=.., signature=..", see
 * ru.evtatia.sdk.auth.TokenUtils) of a client of [clients] (client id -> API key), signed by its
 * key at a time within five minutes of [clock]; else 401 InvalidToken, as for an unknown account
 * token. Process calls need a known process (400 IllegalParameters
 * processId) at the step the call is for (422 RulesViolation InvalidStep), and the body's fields
 * (400 IllegalParameters naming them). Accounts and processes are seeded with [addAccount],
 * [startLogin], [startEnrollment] and [startPasswordRecovery].
 */
class SignInServiceStandIn(
    port: Int = 8083,
    private val processingMillis: Long = 0,
    private val clock: Clock = Clock.systemDefaultZone(),
    private val clients: Map<String, String> = mapOf(CLIENT_ID to API_KEY)
) : AutoCloseable {
    companion object {
        /** The client and key the stand-in knows by default (the SDK's key settings default to it). */
        const val CLIENT_ID = "jewelercalculator"
        const val API_KEY = "stand-in-api-key"
    }

    private class Account(val uid: String, val identifier: String, val password: String) {
        val socialAccounts = ConcurrentHashMap<String, String>()
    }

    private class Process(val id: String, val kind: String, var step: String, var uids: List<String>, var uid: String? = null)

    private class Answer(val code: Int, val body: JsonObject) : Exception()

    private val accounts = ConcurrentHashMap<String, Account>()
    private val tokens = ConcurrentHashMap<String, Account>()
    private val processes = ConcurrentHashMap<String, Process>()
    private val started = ConcurrentHashMap<String, Long>()
    private val cryptograms = ConcurrentHashMap<String, List<String>>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { ex ->
            val answer = try {
                Answer(200, route(ex))
            } catch (a: Answer) {
                a
            } catch (e: JsonParseException) {
                illegal("body")
            } catch (e: IllegalStateException) {
                illegal("body")
            }
            val bytes = answer.body.toString().toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(answer.code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }

    val url get() = "http://127.0.0.1:${server.address.port}/"

    /** Adds an account and returns an access token of it (as after its sign-in). */
    fun addAccount(uid: String, identifier: String, password: String): String {
        val account = Account(uid, identifier, password)
        accounts[uid] = account
        return UUID.randomUUID().toString().also { tokens[it] = account }
    }

    /** Opens a login process at EnterIdentifier and returns its id. */
    fun startLogin() = open("login", "EnterIdentifier", emptyList()).id

    /** Opens an enrollment of [identifier] at SuggestAccount, suggesting its accounts; returns its id. */
    fun startEnrollment(identifier: String) = open("enrollment", "SuggestAccount", uidsOf(identifier)).id

    /** Opens a password recovery of [identifier] at ChooseAccount, offering its accounts; returns its id. */
    fun startPasswordRecovery(identifier: String) = open("recovery", "ChooseAccount", uidsOf(identifier)).id

    /** The social accounts bound to account [uid]: provider -> instance id. */
    fun socialAccounts(uid: String): Map<String, String> = accounts.getValue(uid).socialAccounts.toMap()

    override fun close() = server.stop(0)

    private fun open(kind: String, step: String, uids: List<String>, uid: String? = null) =
        Process(UUID.randomUUID().toString(), kind, step, uids, uid).also { processes[it.id] = it }

    private fun uidsOf(identifier: String) = accounts.values.filter { it.identifier == identifier }.map { it.uid }.sorted()

    private fun route(ex: HttpExchange): JsonObject {
        val path = ex.requestURI.path.removePrefix("/").split("/")
        val text = ex.requestBody.readBytes().decodeToString()
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        if (ex.requestMethod == "GET" && path == listOf("time")) {
            return JsonObject().apply { addProperty("currentDateTime", OffsetDateTime.now(clock).toString()) }
        }
        val authorization = ex.requestHeaders.getFirst("Authorization").orEmpty()
        val account by lazy { tokens[authorization.removePrefix("Bearer ")] ?: throw invalidToken() }
        if (path[0] != "social-accounts" && path[0] != "web-authorization") checkSigned(authorization)
        val id = path.getOrElse(1) { "" }
        return when (ex.requestMethod + " " + path.mapIndexed { i, part -> if (i == 1) "{}" else part }.joinToString("/")) {
            "POST login" -> loginFromEnrollment(body)
            "POST login/{}/identifier" -> {
                val process = process(id, "login", "EnterIdentifier")
                val value = fields(body, "value")[0]
                busy("$id/identifier/$value") ?: uidsOf(value).let { uids ->
                    process.uids = uids
                    process.uid = uids.singleOrNull()
                    next(process, if (uids.isEmpty()) "LoginFailure" else if (uids.size == 1) "EnterPassword" else "ChooseAccount")
                }
            }
            "POST login/{}/account" -> {
                val process = process(id, "login", "ChooseAccount")
                val uid = offered(process, fields(body, "uid")[0])
                busy("$id/account/$uid") ?: next(process.also { it.uid = uid }, "EnterPassword")
            }
            "POST login/{}/password" -> {
                val process = process(id, "login", "EnterPassword")
                if (accounts[process.uid]?.password != fields(body, "value")[0]) throw illegal("value")
                next(process, "LoginSuccess")
            }
            "POST enrollment/{}/suggest-account/continue" -> {
                val process = process(id, "enrollment", "SuggestAccount")
                busy("$id/continue") ?: next(process, "SetPassword")
            }
            "POST password-recovery/{}/account" -> {
                val process = process(id, "recovery", "ChooseAccount")
                process.uid = offered(process, fields(body, "uid")[0])
                next(process, "SetPassword")
            }
            "POST migration" -> migration(body)
            "POST social-accounts" -> {
                val (instanceId) = fields(body, "instanceId", "returnUrlParam")
                busy("${account.uid}/SBER") ?: JsonObject().also { account.socialAccounts["SBER"] = instanceId }
            }
            "DELETE social-accounts/{}" -> {
                account.socialAccounts.remove(id) ?: throw illegal("provider")
                JsonObject()
            }
            "POST web-authorization" -> JsonObject().apply {
                val target = URLEncoder.encode(fields(body, "targetUrl")[0], "UTF-8")
                addProperty("landingUrl", "${url}landing/${account.uid}?targetUrl=$target")
            }
            "POST cryptogram-auth" -> {
                val (hash, salt, token) = fields(body, "hash", "salt", "accessToken")
                if (!tokens.containsKey(token)) throw invalidToken()
                val cryptogram = UUID.randomUUID().toString().also { cryptograms[it] = listOf(hash, salt, token) }
                JsonObject().apply { addProperty("authCryptogram", cryptogram) }
            }
            "POST cryptogram-auth/{}" -> {
                if (id != "validate") throw Answer(404, JsonObject())
                val (hash, salt, cryptogram) = fields(body, "hash", "salt", "authCryptogram")
                val issued = cryptograms[cryptogram]?.takeIf { it[0] == hash && it[1] == salt && cryptograms.remove(cryptogram, it) }
                JsonObject().apply { addProperty("accessToken", issued?.get(2) ?: throw illegal("authCryptogram")) }
            }
            else -> throw Answer(404, JsonObject())
        }
    }

    /** A signed header of a known client, by its key, at a time near the clock; else InvalidToken. */
    private fun checkSigned(authorization: String) {
        val parts = authorization.removePrefix("Token ").split(", ").associate { it.substringBefore("=") to it.substringAfter("=") }
        val clientId = parts["clientId"]
        val key = clients[clientId] ?: throw invalidToken()
        val time = parts["time"]?.toLongOrNull() ?: throw invalidToken()
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA256")) }
        val signature = mac.doFinal("$clientId:$time".toByteArray()).joinToString("") { "%02x".format(it) }
        if (parts["signature"] != signature || abs(time - clock.instant().epochSecond) > 300) throw invalidToken()
    }

    private fun invalidToken() = Answer(401, error("InvalidToken"))

    private fun loginFromEnrollment(body: JsonObject): JsonObject {
        if (body.get("type")?.asString != "Enrollment") throw illegal("type")
        val (enrollmentId, uid) = fields(body, "enrollmentId", "uid")
        val enrollment = process(enrollmentId, "enrollment", "SuggestAccount")
        return answer(open("login", "EnterPassword", enrollment.uids, offered(enrollment, uid)))
    }

    private fun migration(body: JsonObject): JsonObject {
        val (kind, idField) = when (body.get("type")?.asString) {
            "Login" -> "login" to "loginProcessId"
            "Enrollment" -> "enrollment" to "enrollmentProcessId"
            else -> throw illegal("type")
        }
        val (processId, uid) = fields(body, idField, "uid")
        val from = processes[processId]?.takeIf { it.kind == kind } ?: throw illegal(idField)
        if (uid != from.uid) offered(from, uid)
        return answer(open("migration", "SetPhone", listOf(uid), uid)).apply {
            addProperty("tmxSessionId", UUID.randomUUID().toString())
        }
    }

    /** The process [id] of [kind] at [step]; an unknown one or one at another step is refused. */
    private fun process(id: String, kind: String, step: String): Process {
        val process = processes[id]?.takeIf { it.kind == kind } ?: throw illegal("processId")
        if (process.step != step) throw Answer(422, error("RulesViolation") { addProperty("rule", "InvalidStep") })
        return process
    }

    private fun offered(process: Process, uid: String) = uid.takeIf { it in process.uids } ?: throw illegal("uid")

    private fun next(process: Process, step: String) = answer(process.also { it.step = step })

    /** {"process":{"id","step"}}: the step answer of [process]. */
    private fun answer(process: Process) = JsonObject().apply {
        add("process", JsonObject().apply {
            addProperty("id", process.id)
            addProperty("step", process.step)
        })
    }

    /** The string fields [names] of [body]; missing or blank ones are refused by name. */
    private fun fields(body: JsonObject, vararg names: String): List<String> {
        val missing = names.filter { body.get(it)?.takeIf { v -> v.isJsonPrimitive }?.asString.isNullOrBlank() }
        if (missing.isNotEmpty()) throw illegal(*missing.toTypedArray())
        return names.map { body.get(it).asString }
    }

    /**
     * Work on [key] takes processingMillis: the first ask starts it, and until it is done each ask
     * gets the busy answer with the time left; null once it is done.
     */
    private fun busy(key: String): JsonObject? {
        val now = System.currentTimeMillis()
        val left = started.getOrPut(key) { now } + processingMillis - now
        if (left <= 0) {
            started.remove(key)
            return null
        }
        return JsonObject().apply {
            add("error", JsonObject().apply {
                addProperty("type", "ProcessingRequest")
                addProperty("retryAfter", left)
            })
        }
    }

    private fun illegal(vararg names: String) =
        Answer(400, error("IllegalParameters") { add("parameterNames", JsonArray().apply { names.forEach { add(it) } }) })

    /** The body {"error":{"type", ...}} of an error answer. */
    private fun error(type: String, fill: JsonObject.() -> Unit = {}) = JsonObject().apply {
        add("error", JsonObject().apply {
            addProperty("type", type)
            fill()
        })
    }
}
