/*
 * Gives the last adapter item a bottom offset of twice the margin_big dimension, leaving extra
 * room under the end of the list, while every other item keeps the zero offsets set by the
 * superclass.
 */
package app.kds.order.card.delivery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;

/**
 * Adds extra bottom spacing below the last item of the list.
 */
public final class BottomMarginDecoration extends RecyclerView.ItemDecoration {
	@Override
	public void getItemOffsets(
		@NotNull Rect outRect,
		@NotNull View view,
		@NotNull RecyclerView parent,
		@NotNull RecyclerView.State state
	) {
		super.getItemOffsets(outRect, view, parent, state);
		int offset = parent.getContext().getResources().getDimensionPixelSize(R.dimen.margin_big);
		int position = parent.getChildAdapterPosition(view);
		RecyclerView.Adapter adapter = parent.getAdapter();

		// A missing adapter counts as 0 items. Example: with 8 items and margin_big of 16 px, only
		// position 7 gets a bottom offset of 32 px.
		if ((adapter != null
			? adapter.getItemCount()
			: 0) - 1 == position) {
			outRect.bottom = offset * 2;
		}
	}
}
