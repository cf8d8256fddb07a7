/*
 * Item decoration for a RecyclerView whose offsets come from the base ItemDecoration call, which
 * in AndroidX sets all four sides of the rect to zero.
 */
package app.orderlist;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NotNull Rect rect, @NotNull View view, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.State state) {
        // These checks throw on a null argument before the base call runs.
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue((Object) context, "parent.context");
        context.getResources().getDimensionPixelSize(R.dimen.margin_small);
        recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int itemCount = (adapter != null ? adapter.getItemCount() : 0) - 1;
    }
}
