/*
 * Station grades by code; StationAdapter styles its status badges from these codes.
 */
package app.station.data

enum class StationLevel(val code: String) {

    Excellent("EXCELLENT"),
    Common("COMMON"),
    InEfficient("INEFFICIENT"),
    Issue("ISSUE"),
    N("N")

}
