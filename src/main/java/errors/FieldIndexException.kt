/*
 * Scraper exception for an unknown field index, or for a given message with an optional cause.
 */
package errors

import core.ScraperException

class FieldIndexException : ScraperException {
    constructor(index: Int) : super("An unknown field for index $index")
    constructor(message: String) : super(message)
    constructor(message: String, throwable: Throwable) : super(message, throwable)
}
