/*
 * Pager adapter for the out-of-stock alert tabs, backed by a fragment list that callers fill
 * through getFragments. The page count and pages come straight from that list, while the titles
 * are fixed by position: dish alerts first, material alerts second.
 */
package ui.outofstock.tabs;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;

public final class AlertPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Index 0 gets the dish-alert title and index 1 the material-alert title, so the order of this
     * list decides which fragment gets which tab label.
     */
    @NotNull
    public List<Fragment> fragments = new ArrayList<>();

    public AlertPagerAdapter(@NotNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    @NotNull
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @NotNull
    public final List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return App.Companion.getInstance().getString(R.string.label_dish_alert);
            case 1:
                return App.Companion.getInstance().getString(R.string.label_material_alert);
            // Any position past 1 gets an empty title.
            default:
                return "";
        }
    }
}
