package kitchen.ui.pager.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.ItemPage;

/**
 * Adapter bind dữ liệu với ViewPager
 */
public final class ItemPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The same list is exposed here and returned by getItems, so edits through either change what
     * getCount() counts and what getItem() returns.
     */
    @NotNull
    public List<ItemPage> items = new ArrayList<>(); // list item page

    /**
     * Hàm khởi tạo
     * @param fm
     */
    public ItemPagerAdapter(@NotNull FragmentManager fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
    }

    @Override
    public int getCount() {
        return items.size(); // số lượng item
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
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
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }

    /**
     * lấy vị trí của fragment, mặc định là -2
     * @param object
     * @return
     */
    @Override
    public int getItemPosition(@NonNull @NotNull Object object) {
        Intrinsics.checkNotNullParameter(object, "object");

        // -2 is returned when nothing matches or any step throws; with several matches the last
        // index wins, because the loop never stops early.
        int position = -2;
        try {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(((Fragment) object).getClass().getSimpleName(), items.get(i).getFragment().getClass().getSimpleName())) {
                    position = i;
                }
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
        return position;
    }
}
