package ru.evtatia.sdk.auth

/**
 * Where an enrollment started; sent as "origin" of an identifier enrollment. Its fields are not
 * given by the tree: nothing builds or reads one.
 */
class Origin
