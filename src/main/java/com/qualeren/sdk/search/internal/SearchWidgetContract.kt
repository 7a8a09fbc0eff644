package com.qualeren.sdk.search.internal

/** What the search component hands out as the search widget's store. */
interface SearchWidgetContract
