package app.data

/**
 * Room type converters for AppDatabase; its columns need none.
 */
object Converters
