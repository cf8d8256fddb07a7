package app.login.actions

import vn.com.cyretro.qlnh.obnodex.model.Branch

/** Accepting the kitchen continues the sign-in with the branch and the kitchen now selected. */
class BranchSelectAction(private val owner: ConfirmKitchenCoroutine) : (Branch) -> Unit {
    override fun invoke(branch: Branch) {
        owner.activity.continueLoginWithSyncDataByBranchAndKitchen(
            owner.formData, owner.userInfo, owner.response, branch, owner.activity.mKitchenSelected
        )
    }
}
