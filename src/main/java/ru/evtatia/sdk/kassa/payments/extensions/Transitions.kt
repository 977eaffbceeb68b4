/*
 * Shorthand builders for a reducer's Transition: each wraps a state with at most one effect or one
 * command, and the command forms fix the effect type to Nothing.
 */
package ru.evtatia.sdk.kassa.payments.extensions

import app.flow2.Command
import app.transition.Transition

/** Builders of a reducer's [Transition]. */
fun <S> nextWithCommand(state: S, command: Command): Transition<S, Nothing> = Transition(state, command = command)

/**
 * Gives the same result as state.transitionTo(effect) and state withEffect effect.
 */
fun <S, E> nextWithEffect(state: S, effect: E): Transition<S, E> = Transition(state, effect)

/** The state stays, with no effect and no command. */
fun <S> skipTransition(state: S): Transition<S, Nothing> = Transition(state)

fun <S, E> S.transitionTo(effect: E): Transition<S, E> = Transition(this, effect)

fun <S> S.transitionWithCommand(command: Command): Transition<S, Nothing> = Transition(this, command = command)

/**
 * Infix form, so a reducer can write newState withEffect effect.
 */
infix fun <S, E> S.withEffect(effect: E): Transition<S, E> = Transition(this, effect)

/**
 * Gives the same result as skipTransition(this).
 */
fun <S> S.withoutEffect(): Transition<S, Nothing> = Transition(this)
