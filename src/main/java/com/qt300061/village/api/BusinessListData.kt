/*
 * Holds one page of items together with the paging fields Gson maps beside them.
 */
package com.qt300061.village.api

data class BusinessListData<T>(
    val pageSize: Int,
    val hasNextPage: Boolean,
    val nextPage: Int,
    val list: List<T>
)
