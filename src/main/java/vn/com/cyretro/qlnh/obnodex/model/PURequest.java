/*
 * Holds header data for a request record: reference, branch, memo, employee identity and an edit
 * mode. Every field is public and has a getter and setter with no validation, so null strings and
 * any int pass through unchanged.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import org.jetbrains.annotations.Nullable;

public final class PURequest {

    @Nullable
    public String RefID;
    @Nullable
    public String BranchID;
    @Nullable
    public String JournalMemo;
    @Nullable
    public String EmployeeID;
    @Nullable
    public String EmployeeName;
    /**
     * Defaults to 0 as an int field; the class gives no meaning to any value, so callers decide
     * how to read it.
     */
    public int EditMode;

    public final int getEditMode() {
        return EditMode;
    }

    public final void setEditMode(int i) {
        EditMode = i;
    }

    @Nullable
    public final String getRefID() {
        return RefID;
    }

    public final void setRefID(@Nullable String str) {
        RefID = str;
    }

    @Nullable
    public final String getBranchID() {
        return BranchID;
    }

    public final void setBranchID(@Nullable String str) {
        BranchID = str;
    }

    @Nullable
    public final String getJournalMemo() {
        return JournalMemo;
    }

    public final void setJournalMemo(@Nullable String str) {
        JournalMemo = str;
    }

    @Nullable
    public final String getEmployeeID() {
        return EmployeeID;
    }

    public final void setEmployeeID(@Nullable String str) {
        EmployeeID = str;
    }

    @Nullable
    public final String getEmployeeName() {
        return EmployeeName;
    }

    public final void setEmployeeName(@Nullable String str) {
        EmployeeName = str;
    }


}
