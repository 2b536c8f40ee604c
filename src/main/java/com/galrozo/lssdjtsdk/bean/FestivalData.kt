/*
 * Holds one festival's display name and time text for HistoryFestivalAdapter.
 */
package com.galrozo.lssdjtsdk.bean

data class FestivalData (
    var fesName: String
    , val fesTime: String
)
