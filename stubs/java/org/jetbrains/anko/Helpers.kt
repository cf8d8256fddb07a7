// Stand-in for Anko (org.jetbrains.anko, commons), not served by any registry: written from the
// app's calls.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.WindowManager

inline fun <reified T : View> View.find(id: Int): T = findViewById<T>(id) as T

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager
