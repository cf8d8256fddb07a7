/*
 * A dialog fragment with eight toggle buttons, one per kind of order, item or table change, each
 * saying whether to notify on that change. initListeners seeds each toggle from SettingManager.
 * Accept writes all eight states to AppCache under fixed keys, dismisses, and tells the CallBack
 * whether any toggle is on, while Cancel only dismisses. Every view is reached through
 * findCachedViewById, which keeps a map from view ID to view. That map is emptied in onDestroyView
 * so a recreated view is looked up afresh.
 */
package vn.com.cyretro.qlnh.obnodex.ui.dialog;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import kotlin.math.MathKt;

import java.util.HashMap;

import app.base.BaseDialogFragment;
import app.kds.setting.SettingManager;
import app.util.AppCache;

import app.format.ViewExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;

/**
 * dialog cài đặt âm báo khi có sự thay đổi trong món ăn / bàn ăn
 */
public final class SettingNotifyDialog extends BaseDialogFragment implements View.OnClickListener {


    /**
     * Registers this dialog as the click listener for both buttons, and onClick tells them apart
     * by view ID.
     */
    @Override
    public void initData() {
        ((TextView) findCachedViewById(R.id.btnAccept)).setOnClickListener(this);
        ((TextView) findCachedViewById(R.id.btnCancel)).setOnClickListener(this);
    }


    /**
     * Receives true when at least one of the eight toggles is checked at the moment Accept is
     * pressed.
     */
    public interface CallBack {
        void isShowVolume(boolean isShow);
    }

    /**
     * Cache các view đã tìm theo id
     */
    public HashMap viewCache;

    /**
     * Supplied at construction. It is called only from the Accept branch, never on Cancel.
     */
    @NotNull
    public CallBack callBack;

    public SettingNotifyDialog(@NotNull CallBack callBack) {
        super();
        this.callBack = callBack;
    }

    /**
     * Needs the fragment view to exist, because findCachedViewById returns null before then and
     * the setChecked call would throw. The merge-order toggle reads isNotifyMergeTable.
     */
    @Override
    public void initListeners() {
        ((ToggleButton) findCachedViewById(R.id.tbNewOrder)).setChecked(SettingManager.Companion.getInstance().isNotifyNewOrder());
        ((ToggleButton) findCachedViewById(R.id.tbCancelOrder)).setChecked(SettingManager.Companion.getInstance().isNotifyCancelOrder());
        ((ToggleButton) findCachedViewById(R.id.tbNewItem)).setChecked(SettingManager.Companion.getInstance().isNotifyNewItem());
        ((ToggleButton) findCachedViewById(R.id.tbMoveItem)).setChecked(SettingManager.Companion.getInstance().isNotifyMoveItem());
        ((ToggleButton) findCachedViewById(R.id.tbReturnItem)).setChecked(SettingManager.Companion.getInstance().isNotifyReturnItem());
        ((ToggleButton) findCachedViewById(R.id.tbCancelItem)).setChecked(SettingManager.Companion.getInstance().isNotifyCancelItem());
        ((ToggleButton) findCachedViewById(R.id.tbMoveTable)).setChecked(SettingManager.Companion.getInstance().isNotifyMoveTable());
        ((ToggleButton) findCachedViewById(R.id.tbMergeOrder)).setChecked(SettingManager.Companion.getInstance().isNotifyMergeTable());
    }

    @Override
    public int getDialogWidth() {
        // Falls back to 400 when there is no activity. For example, a screen 1920 wide gives 1920
        // * 0.55 = 1056, and the fallback gives 220.
        double widthScreen = getActivity() != null ? ViewExtensionsKt.getWidthScreen(getActivity()) : 400;

        return MathKt.roundToInt(widthScreen * 0.55);
    }

    @Override
    public void onClick(@Nullable View v) {
        // A null view maps to -1, which is neither button's ID, so nothing happens.
        int id = v != null ? v.getId() : -1;
        if (id == R.id.btnAccept) {
            // All eight writes finish before dismiss and the callback. The merge-order toggle is
            // stored under the MERGE_TABLE key.
            AppCache.getInstance().putBooleanSync("CACHE_SETTING_NOTIFY_NEW_ORDER", ((ToggleButton) findCachedViewById(R.id.tbNewOrder)).isChecked());
            AppCache.getInstance().putBooleanSync("CACHE_SETTING_NOTIFY_CANCEL_ORDER", ((ToggleButton) findCachedViewById(R.id.tbCancelOrder)).isChecked());
            AppCache.getInstance().putBooleanSync("CACHE_SETTING_NOTIFY_NEW_ITEM", ((ToggleButton) findCachedViewById(R.id.tbNewItem)).isChecked());
            AppCache.getInstance().putBooleanSync("CACHE_SETTING_NOTIFY_MOVE_ITEM", ((ToggleButton) findCachedViewById(R.id.tbMoveItem)).isChecked());
            AppCache.getInstance().putBooleanSync("CACHE_SETTING_NOTIFY_RETURN_ITEM", ((ToggleButton) findCachedViewById(R.id.tbReturnItem)).isChecked());
            AppCache.getInstance().putBooleanSync("CACHE_SETTING_NOTIFY_CANCEL_ITEM", ((ToggleButton) findCachedViewById(R.id.tbCancelItem)).isChecked());
            AppCache.getInstance().putBooleanSync("CACHE_SETTING_NOTIFY_MOVE_TABLE", ((ToggleButton) findCachedViewById(R.id.tbMoveTable)).isChecked());
            AppCache.getInstance().putBooleanSync("CACHE_SETTING_NOTIFY_MERGE_TABLE", ((ToggleButton) findCachedViewById(R.id.tbMergeOrder)).isChecked());
            // The callback still reads the toggles after dismiss. Those reads are served from
            // viewCache, which the writes above filled and which is emptied only in onDestroyView.
            this.dismiss();
            // Logical OR of all eight toggles: if only tbMoveTable is checked the result is true,
            // and if all are off it is false.
            callBack.isShowVolume(((ToggleButton) findCachedViewById(R.id.tbNewOrder)).isChecked()
                    || ((ToggleButton) findCachedViewById(R.id.tbCancelOrder)).isChecked()
                    || ((ToggleButton) findCachedViewById(R.id.tbNewItem)).isChecked()
                    || ((ToggleButton) findCachedViewById(R.id.tbMoveItem)).isChecked()
                    || ((ToggleButton) findCachedViewById(R.id.tbReturnItem)).isChecked()
                    || ((ToggleButton) findCachedViewById(R.id.tbCancelItem)).isChecked()
                    || ((ToggleButton) findCachedViewById(R.id.tbMoveTable)).isChecked()
                    || ((ToggleButton) findCachedViewById(R.id.tbMergeOrder)).isChecked());
        } else if (id == R.id.btnCancel){
            this.dismiss();
        }
    }

    /**
     * Creates the map on first use. On a miss it searches under getView and stores whatever
     * findViewById returned, so an ID that found nothing is stored as null and searched again next
     * time. With no view yet it returns null and caches nothing.
     */
    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Empties the map but keeps it, and does nothing if no lookup has created it yet.
     */
    public void clearFindViewByIdCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Left empty, because views are reached through findCachedViewById instead of being bound
     * here.
     */
    @Override
    public void initView(@NotNull View rootView) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_setting_notify_ring;
    }

    /**
     * Clearing after the parent destroys the view drops the old views, so a recreated view is
     * never served stale entries.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

}
