package app.ui.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope

class DismissDialogJob(private val dialog: RecipeDialog) {
    suspend fun createForView(scope: CoroutineScope, v: View?) {
        // This dismisses the recipe dialog whatever view was clicked.
        dialog.dismiss()
    }
}
