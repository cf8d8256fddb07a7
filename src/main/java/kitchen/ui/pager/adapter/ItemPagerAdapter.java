package kitchen.ui.pager.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import b.l.a.A;
import b.l.a.n;

import g.g.b.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.ItemPage;

/**
 * Adapter bind dữ liệu với ViewPager
 */
public final class ItemPagerAdapter extends A {
    /**
     * The same list is exposed here and returned by getItems, so edits through either change what
     * a() counts and what c() returns.
     */
    @NotNull
    public List<ItemPage> items = new ArrayList<>(); // list item page

    /**
     * Hàm khởi tạo
     * @param fm
     */
    public ItemPagerAdapter(@NotNull n fm) {
        super(fm);
        Intrinsics.b(fm, "fm");
    }

    @Override
    public int a() {
        return items.size(); // số lượng item
    }

    @NotNull
    @Override
    public Fragment c(int position) {
        // position must lie between 0 and items.size() - 1, or get throws.
        return items.get(position).getFragment(); // lấy item tại vị trí position
    }

    @NotNull
    public final List<ItemPage> getItems() {
        return items;
    }

    /**
     * lấy tiêu đề fragment
     * @param position
     * @return
     */
    @Nullable
    @Override
    public CharSequence a(int position) {
        return items.get(position).getTitle();
    }

    /**
     * lấy vị trí của fragment, mặc định là -2
     * @param object
     * @return
     */
    @Override
    public int a(@NonNull @NotNull Object object) {
        Intrinsics.b(object, "object");

        // -2 is returned when nothing matches or any step throws; with several matches the last
        // index wins, because the loop never stops early.
        int position = -2;
        try {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(((Fragment) object).getClass().getSimpleName(), items.get(i).getClass().getSimpleName())) {
                    position = i;
                }
            }
        } catch (Exception e) {
            DeviceHelper.helper.logException(e);
        }
        return position;
    }
}
