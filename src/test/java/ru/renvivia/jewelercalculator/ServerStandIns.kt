package ru.renvivia.jewelercalculator

import payments.PaymentsStandIn
import payments.handlers.paymentsUrl
import requests.SignInServerStandIn

/** The app's two servers' stand-ins (stubs/) on free ports of this machine, the settings pointing at them until closed. */
class ServerStandIns : AutoCloseable {
    private val defaults = requests.serverUrl to paymentsUrl
    val signIn = SignInServerStandIn(0)
    val paymentsService = PaymentsStandIn(0)

    init {
        requests.serverUrl = signIn.url
        paymentsUrl = paymentsService.url
    }

    override fun close() {
        signIn.close()
        paymentsService.close()
        requests.serverUrl = defaults.first
        paymentsUrl = defaults.second
    }
}
