/*
 * Implements a three-argument suspend lambda by hand on the coroutine runtime's SuspendLambda, so
 * a row click can run inside a CoroutineScope. invoke builds a fresh instance through create,
 * copies the scope and view onto it, then runs its body at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.kds.inventory.holder

import android.view.View
import android.widget.LinearLayout
import app.res.ids.Id
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem

/**
 * Click handler that passes the item stored in the row's tag to the holder's listener.
 */
internal class ItemClickCoroutine(
    private val holder: TotalInventoryItemHolder,
    completion: Continuation<Unit>?
) : SuspendLambda(3, completion as Continuation<Any?>?), Function3<CoroutineScope, View?, Continuation<Unit>, Any?> {
    private lateinit var scope: CoroutineScope
    private var view: View? = null

    fun create(
        scope: CoroutineScope,
        view: View?,
        continuation: Continuation<Unit>
    ): Continuation<Unit> {
        // Each call gets a new instance, so the invoked instance's own scope and view are never
        // set.
        val coroutine = ItemClickCoroutine(holder, continuation)
        coroutine.scope = scope
        coroutine.view = view
        return coroutine
    }

    override fun invoke(
        p1: CoroutineScope,
        p2: View?,
        p3: Continuation<Unit>
    ): Any? {
        return (create(p1, p2, p3) as ItemClickCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Reads the item from the llItem view's tag, not from the clicked view. The casts throw if
        // that view is not a LinearLayout or its tag is not a TotalInventoryItem.
        this.holder.listener.invoke(
            (this.holder.findCachedView(Id.llItem) as LinearLayout).tag as TotalInventoryItem
        )
        return Unit
    }
}
