/*
 * Returns the current wall-clock time in milliseconds from the system clock.
 */
package app.util

class TimeProvider {

    companion object {

        fun getCurrentTimeMillis(): Long {
            return System.currentTimeMillis()
        }
    }
}
