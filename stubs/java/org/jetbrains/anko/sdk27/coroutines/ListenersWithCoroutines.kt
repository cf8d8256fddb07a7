// Stand-in for Anko (org.jetbrains.anko.sdk27.coroutines), not served by any registry: written from
// the app's calls. Each function sets the view's listener, which launches the handler in GlobalScope
// with the given context.
@file:JvmName("Sdk27CoroutinesListenersWithCoroutinesKt")
@file:OptIn(DelicateCoroutinesApi::class)

package org.jetbrains.anko.sdk27.coroutines

import android.view.View
import android.widget.CompoundButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun View.onClick(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnClickListener { v -> GlobalScope.launch(context) { handler(v) } }
}

fun CompoundButton.onCheckedChange(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(buttonView: CompoundButton?, isChecked: Boolean) -> Unit
) {
    setOnCheckedChangeListener { buttonView, isChecked -> GlobalScope.launch(context) { handler(buttonView, isChecked) } }
}

fun View.onFocusChange(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(v: View?, hasFocus: Boolean) -> Unit
) {
    setOnFocusChangeListener { v, hasFocus -> GlobalScope.launch(context) { handler(v, hasFocus) } }
}
