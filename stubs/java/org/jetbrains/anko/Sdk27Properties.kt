// Stand-in for Anko (org.jetbrains.anko, sdk27 properties), not served by any registry: written from
// the app's calls. Write-only properties, as in Anko.
package org.jetbrains.anko

import android.view.View
import android.widget.ImageView
import android.widget.TextView

private const val NO_GETTER = "Property does not have a getter"

var View.backgroundResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException(NO_GETTER)
    set(v) = setBackgroundResource(v)

var TextView.textColor: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException(NO_GETTER)
    set(v) = setTextColor(v)

var ImageView.imageResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException(NO_GETTER)
    set(v) = setImageResource(v)
