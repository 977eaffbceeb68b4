/*
 * Runs the plugin's response handler on the call's response and ignores any exception it throws.
 * Afterwards, depending on a check of the response content, it makes a further call on that
 * content.
 */
package client.plugin

import client.call.ClientCall
import io.ktor.utils.io.n_2
import kotlinx.coroutines.CoroutineScope

class InterceptCoroutine(
    private val plugin: ObserverPlugin,
    private val call: ClientCall
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            plugin.responseHandler(call.response)
        } catch (cause: Throwable) {
            // Failures of the handler are ignored.
        }

        val content = call.response.getContent() as n_2
        if (!content.s()) {
            content.n()
        }

    }

}
