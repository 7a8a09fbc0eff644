package com.qualeren.sdk.internal.framework.database.sql

/**
 * Describes the full text search table kept over [tableName]: [fields] is the FTS4 tokenizer
 * option and [indexes] are the columns of [tableName] that are indexed, in ranking weight order.
 */
internal class TableQuery(
    val tableName: String,
    val fields: String,
    val indexes: Array<String>,
)
