/*
 * Sealed root of all list entries, so each view holder can be typed by entry kind.
 */
package ru.evtatia.sdk.auth.account.select.adapter

internal sealed class SelectAccountItem
