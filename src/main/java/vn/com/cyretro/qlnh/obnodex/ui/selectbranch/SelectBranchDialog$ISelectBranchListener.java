/*
 * Callback through which a branch picker reports the branch the user accepted.
 */
package vn.com.cyretro.qlnh.obnodex.ui.selectbranch;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.Branch;

public interface SelectBranchDialog$ISelectBranchListener {
    void onAcceptBranch(@NotNull Branch branch);
}
