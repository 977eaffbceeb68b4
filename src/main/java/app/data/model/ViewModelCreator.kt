/*
 * Holds a lambda that builds a new D_2 on each call.
 */
package app.data.model

import androidx.lifecycle.D_2

val creator = { D_2() }
