package ru.evtatia.sdk.auth.passport.commands

import app.flow2.Command

import ru.evtatia.sdk.auth.Result

/**
 * The transform maps the binding result into the caller's action type.
 */
class StartBindingSberIdCommand<ACTION>(override val transform: (Result<Unit>) -> ACTION): Command
