/*
 * Holds one entry of a list of table names, each with a sort position and a synchronized flag.
 * Accessors read and write the public fields directly.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import org.jetbrains.annotations.Nullable;

/**
 * Lưu trữ table phải đẩy lên database server.
 */
public final class ForceSynchronizeTable {
    @Nullable
    public String ForceSynchronizeTableID;
    /**
     * Stored as given; nothing here checks that the name matches an existing table.
     */
    @Nullable
    public String TableName;
    /**
     * SortOrder starts at 0 and IsSynchronized at false; this class never changes the flag itself,
     * so callers must set it.
     */
    public int SortOrder;
    public boolean IsSynchronized;

    /**
     * @return the ForceSynchronizeTableID
     */
    @Nullable
    public final String getForceSynchronizeTableID() {
        return ForceSynchronizeTableID;
    }

    public final void setForceSynchronizeTableID(@Nullable String ForceSynchronizeTableID) {
        this.ForceSynchronizeTableID = ForceSynchronizeTableID;
    }

    /**
     * @return the TableName
     */
    @Nullable
    public final String getTableName() {
        return TableName;
    }

    public final void setTableName(@Nullable String TableName) {
        this.TableName = TableName;
    }

    /**
     * @return the SortOrder
     */
    public final int getSortOrder() {
        return SortOrder;
    }

    public final void setSortOrder(int SortOrder) {
        this.SortOrder = SortOrder;
    }

    /**
     * @return the IsSynchronized
     */
    public final boolean getIsSynchronized() {
        return IsSynchronized;
    }

    public final void setIsSynchronized(boolean IsSynchronized) {
        this.IsSynchronized = IsSynchronized;
    }
}
