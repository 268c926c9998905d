package com.qt300061.village.ui.common;

import app.station.adapter.BasePagingAdapter;

/**
 * A screen whose list is fed by a paging adapter.
 */
public interface IPagingList {
    /**
     * Any item and holder types of the adapter are accepted.
     */
    BasePagingAdapter<?, ?> getPagingAdapter();
}
