/*
 * Shows or hides the change-order button as pages of the main pager are selected. The button fades
 * in only when the selected page holds an OrderListFragment. The scroll callbacks are left empty.
 * The adapter is read from the activity on each selection, so a null adapter leaves the button
 * unchanged, and errors such as an out-of-range position are logged.
 */
package app.kds.main.callbacks;

import androidx.viewpager.widget.ViewPager;

import app.format.ViewAnimationsKt;
import app.orderlist.OrderListFragment;
import app.res.ids.Id;
import app.util.DeviceHelper;
import kitchen.ui.pager.adapter.ItemPagerAdapter;

import vn.com.cyretro.qlnh.obnodex.customview.CCIconButtonBadges;
import vn.com.cyretro.qlnh.obnodex.model.ItemPage;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class OrderPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;
    public OrderPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        try {
            ItemPagerAdapter adapter = MainActivity.getPagerAdapter(this.activity);
            if (adapter != null) {
                // The position indexes the adapter's item list. For example, selecting page 0
                // fades the button in when its fragment is an OrderListFragment; any other
                // fragment fades it out.
                ItemPage itemPage = (ItemPage)adapter.getItems().get(position);
                if (itemPage.getFragment() instanceof OrderListFragment) {
                    CCIconButtonBadges ibb_change_order_view = (CCIconButtonBadges)this.activity.findViewCached(Id.ibbChangeOrderView);
                    ViewAnimationsKt.fadeIn(ibb_change_order_view);
                } else {
                    CCIconButtonBadges ibb_change_order_view = (CCIconButtonBadges)this.activity.findViewCached(Id.ibbChangeOrderView);
                    ViewAnimationsKt.fadeOut(ibb_change_order_view);
                }
            }
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }

    }
}
