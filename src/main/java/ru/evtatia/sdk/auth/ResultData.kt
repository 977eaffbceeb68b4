package ru.evtatia.sdk.auth

/** Data a finished flow hands back to the host: the ThreatMetrix session id, if one was profiled. */
class ResultData(var tmxSessionId: String? = null)
