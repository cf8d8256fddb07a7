/*
 * Adds a bottom offset of twice margin_big under the final adapter item only, so the list does not
 * end flush against its bottom edge; all earlier items keep zero offsets.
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
public final class BottomOffsetDecoration extends RecyclerView.ItemDecoration {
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

		// The last position is the item count minus one, with a null adapter counting as 0.
		// Example: 5 items and margin_big of 12 px give position 4 a 24 px bottom.
		if ((adapter != null
			? adapter.getItemCount()
			: 0) - 1 == position) {
			outRect.bottom = offset * 2;
		}
	}
}
