// Stand-in for Anko (org.jetbrains.anko.internals), not served by any registry: written from the
// app's calls.
package org.jetbrains.anko.internals

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import java.io.Serializable

object AnkoInternals {
    /** An intent for [clazz] that carries each pair as an extra. */
    @JvmStatic
    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, clazz)
        for ((key, value) in params) {
            when (value) {
                null, is Serializable -> intent.putExtra(key, value as Serializable?)
                is Parcelable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
        }
        return intent
    }

    /** Calls [style] on [v] and on every view below it. */
    fun applyRecursively(v: View, style: (View) -> Unit) {
        style(v)
        if (v is ViewGroup) {
            for (i in 0 until v.childCount) applyRecursively(v.getChildAt(i), style)
        }
    }
}
