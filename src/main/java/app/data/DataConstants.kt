package app.data

/**
 * Empty holder object; it declares no members, so nothing can depend on it yet.
 */
object DataConstants
