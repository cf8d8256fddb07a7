/*
 * A suspend action with the same shape as the others, whose invoke returns Unit without doing
 * anything.
 */
package app.orderlist.itemdetail

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class NoOpItemAction : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) = Unit
}
