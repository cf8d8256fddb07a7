/*
 * Runs a suspend click handler, then disables the view via disableClickFor1s.
 */
package app.format

import android.view.View
import kotlinx.coroutines.CoroutineScope

suspend fun disableClickCoroutine(scope: CoroutineScope, view: View, onClick: suspend CoroutineScope.(view: View) -> Unit){
    onClick(scope, view)
    view.disableClickFor1s()
}
