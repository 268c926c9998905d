/*
 * Lists the review stages a station passes through, each identified by its code string; failed
 * stages have constants of their own.
 */
package app.station.data

enum class ReviewStage(val code: String) {

    Inspection("INSPECTION_"),

    // 加盟试运营阶段
    JoinTrail("JOINTRIAL_"),

    // 试运营阶段未通过
    JoinTrailFail("JOINTRIAL_FAIL"),

    // 加盟评议阶段
    JoinReview("JOINREVIEW_"),

    JoinReviewFail("JOINREVIEW_FAIL"),

    // 待银行签约阶段
    SignBank("SIGNBANK_"),

    // 待回访阶段
    PendingVisit("CUSSERVREVIEW_"),

    SignFail("CUSSERVREVIEW_FAIL"),

    End("END")

}
