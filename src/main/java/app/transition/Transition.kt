package app.transition

import app.flow2.Command

/**
 * What a reducer returns: the next state, at most one one-off effect and at most one command to run.
 */
data class Transition<out S, out E>(val state: S, val effect: E? = null, val command: Command? = null)
