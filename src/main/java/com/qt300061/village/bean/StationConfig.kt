/*
 * Bundles twenty option lists, each a list of Dict entries, into one immutable value; every field
 * is non-null, so a category with no options must still be supplied as an empty list.
 */
package com.qt300061.village.bean

/**
 * As a data class, equals compares all twenty lists element by element.
 */
data class StationConfig(
    val plantIndustry: List<Dict>,
    val nearFinancePoint: List<Dict>,
    val demonstrationLevel: List<Dict>,
    val referItems: List<Dict>,
    val manufactureType: List<Dict>,
    val bankSuggest: List<Dict>,
    val recommendSource: List<Dict>,
    val placeNature: List<Dict>,
    val serviceIndustryType: List<Dict>,
    val generalInfo: List<Dict>,
    val nearFinancePointDistance: List<Dict>,
    val livingDensity: List<Dict>,
    val houseDisposableFound: List<Dict>,
    val mainIncomeSource: List<Dict>,
    val regionalImpact: List<Dict>,
    val manufactureForm: List<Dict>,
    val aboRatio: List<Dict>,
    val carRatio: List<Dict>,
    val breedIndustryType: List<Dict>,
    val familyAnnualIncome: List<Dict>
)
