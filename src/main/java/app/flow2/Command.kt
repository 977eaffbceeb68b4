package app.flow2

/**
 * A job a reducer asks for; its executor runs it and hands the outcome to [transform], which gives
 * the next action. Each command narrows transform to its own result and action types.
 */
interface Command {
    val transform: (Nothing) -> Any?
}
