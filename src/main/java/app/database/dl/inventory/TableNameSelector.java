/*
 * A Kotlin one-argument function object, shared through INSTANCE, that reads a sync record's table
 * name as a non-null String.
 */
package app.database.dl.inventory;

import app.format.CollectionUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.sync.SynchronizeData;

/**
 * Maps a sync record to its table name.
 */
public final class TableNameSelector extends Lambda<String> implements Function1<SynchronizeData, String> {
    public static final TableNameSelector INSTANCE = new TableNameSelector();

    public TableNameSelector() {
        super(1);
    }

    @Override
    @NotNull
    public final String invoke(SynchronizeData it) {
        // The table name goes through orDefault with the empty string as its default. The record
        // itself must be non-null because getTableName is called on it directly.
        return CollectionUtilsKt.orDefault(it.getTableName(), "");
    }
}
