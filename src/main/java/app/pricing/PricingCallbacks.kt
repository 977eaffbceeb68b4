package app.pricing

/** Receives the payment status found by the status check ("succeeded", "canceled", "pending", "-1" none, "onFailure"). */
interface PricingCallbacks {
    fun handleStatus(status: String)
}
