/*
 * Implemented by adapters that can re-run a failed load on retry().
 */
package app.station.adapter

interface Retryable {

    fun retry()
}
