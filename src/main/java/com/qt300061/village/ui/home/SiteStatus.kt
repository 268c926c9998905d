/*
 * Declares four site status values, with no behaviour attached here.
 */
package com.qt300061.village.ui.home

enum class SiteStatus {
    NotLogin,
    MarketerLogin,
    MasterLogin,
    Ordinary
}
