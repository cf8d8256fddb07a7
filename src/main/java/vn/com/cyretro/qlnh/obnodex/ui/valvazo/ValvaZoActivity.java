/*
 * Screen that shows inventory items in two panes: the item list fragment in frameLeft and the
 * selected-items fragment in frameRight, both created in initData. The activity relays between the
 * panes. addSelectedItem sends an item to the selected pane, while reloadList,
 * filterInventoryItems and getItemList act on the list pane. Both fragment fields are set only in
 * initData, so the relay methods must not run before it. A single loading dialog is created lazily
 * and then reused.
 */
package vn.com.cyretro.qlnh.obnodex.ui.valvazo;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.res.ids.Id;
import app.base.BaseActivity;
import evlafen.ValvaZoFinishCoroutine;
import app.inventory.list.InventoryItemListFragment;
import valvazo.adapter.InventoryItemSelectedFragment;
import app.ui.progress.LoadingProgressDialog;
import app.format.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class ValvaZoActivity extends BaseActivity {

    @NotNull
    public InventoryItemListFragment inventoryItemListFragment;
    @NotNull
    public InventoryItemSelectedFragment inventoryItemSelectedListFragment;
    /**
     * Null until the first showLoading; calling hideLoading before that does nothing.
     */
    @Nullable
    public LoadingProgressDialog loadingDialog;
    public HashMap viewCache;

    /**
     * Tags each fragment by its simple class name. commit schedules the transaction rather than
     * running it at once, so the fragment may not be attached yet when this returns.
     */
    public final void replaceFragment(@NotNull Fragment fragment, int layoutId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(layoutId, fragment, fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * The dialog is built and configured only on the first call: no message, and it cannot be
     * cancelled by back or by an outside touch. Later calls just show the same instance.
     */
    public final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingProgressDialog(this);
            LoadingProgressDialog loadingProgressDialog = loadingDialog;
            if (loadingProgressDialog != null) {
                loadingProgressDialog.updateMessage(null);
            }
            LoadingProgressDialog loadingProgressDialog1 = loadingDialog;
            if (loadingProgressDialog1 != null) {
                loadingProgressDialog1.setCancelable(false);
            }
            LoadingProgressDialog loadingProgressDialog2 = loadingDialog;
            if (loadingProgressDialog2 != null) {
                loadingProgressDialog2.setCanceledOnTouchOutside(false);
            }
        }
        LoadingProgressDialog loadingProgressDialog3 = loadingDialog;
        if (loadingProgressDialog3 != null) {
            loadingProgressDialog3.show();
        }
    }

    public final void hideLoading() {
        LoadingProgressDialog loadingProgressDialog = loadingDialog;
        if (loadingProgressDialog != null) {
            loadingProgressDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inventory_item_notify;
    }

    @Override
    public void initData() {
        inventoryItemListFragment = new InventoryItemListFragment();
        inventoryItemSelectedListFragment = new InventoryItemSelectedFragment();
        // The left pane holds the full list and the right pane holds the picked items.
        replaceFragment(inventoryItemListFragment, R.id.frameLeft);
        replaceFragment(inventoryItemSelectedListFragment, R.id.frameRight);
    }

    @Override
    public void initViews() {
        TextView tvTitle = (TextView) findCachedView(Id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(getString(R.string.label_inventory_item_notify));
        }
        AppCompatImageView ivBack = (AppCompatImageView) findCachedView(Id.ivBack);
        if (ivBack != null) {
            // Each back click creates a new ValvaZoFinishCoroutine for this activity and runs it
            // with the scope, view and continuation that onClickDisable1s supplies.
            ViewExtensionsKt.onClickDisable1s(ivBack, (scope, view, continuation) -> new ValvaZoFinishCoroutine(this).invoke(scope, view, continuation));
        }
    }

    public final void addSelectedItem(@NotNull InventoryItem item) {
        inventoryItemSelectedListFragment.addItemToPresenter(item);
    }

    public final void reloadList() {
        inventoryItemListFragment.resetItems();
    }

    public final void filterInventoryItems(@Nullable String keyword) {
        // The keyword, possibly null, is passed unchanged to the list fragment's addItemById.
        inventoryItemListFragment.addItemById(keyword);
    }

    /**
     * Hands the list fragment's out-of-stock items to the callback first, then removes them from
     * that fragment, so the callback sees them before removal.
     */
    public final void getItemList(@NotNull Function1<? super List<InventoryItem>, Unit> result) {
        result.invoke(inventoryItemListFragment.getOutOfStockItems());
        inventoryItemListFragment.removeOutOfStockItems();
    }

    /**
     * On a cache miss this calls findViewById and stores the result, null included; later calls
     * with a stored non-null view skip the lookup.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
