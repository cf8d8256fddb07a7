/*
 * Shows a detail screen of one item's kitchen return quantities: a header with the dish name,
 * category and type, a list of detail rows, and six total fields. Once the presenter is loaded,
 * onPresenterLoaded reads the intent extras and fills the header. If both JSON extras are present,
 * it builds detailParam and asks the presenter to load data. The other view methods render
 * results, show the loading dialog, offer a retry, or swap the content for an error message. View
 * lookups go through findCachedViewById, which keeps found views in viewCache, and one lazily
 * created loading dialog is reused until onDestroy dismisses it.
 */
package vn.com.cyretro.qlnh.obnodex.ui.welrirel;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;

import app.res.ids.Id;
import app.AppController;
import app.FireBaseTracker;
import app.base.BaseRecyclerActivity;
import app.ui.dialog.ConfirmDialog;
import app.ui.progress.LoadingProgressDialog;
import welrirel.detail.DetailBackClickListener;
import welrirel.detail.DetailDialogClickListener;
import welrirel.detail.DetailRefreshListener;
import welrirel.detail.DetailViewHolderFactory;
import welrirel.detail.NoOpItemBindListener2;
import welrirel.detail.NoOpItemClickListener2;
import welrirel.detail.NoOpItemLongClickListener2;
import welrirel.detail.SingleTypeFactory2;
import app.kds.quantityreturn.presenter.DetailModel;
import app.kds.quantityreturn.presenter.DetailPresenter;
import app.util.DeviceHelper;
import app.format.CollectionUtilsKt;
import app.format.GroupedNumberFormatKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemBindListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;
import vn.com.cyretro.qlnh.obnodex.model.GetQuantityInventoryItemDetailFromKitchenParam;
import vn.com.cyretro.qlnh.obnodex.model.GetWelriRelItemParam;
import vn.com.cyretro.qlnh.obnodex.model.response.QuantityInventoryItemFromKitchenDetail;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class WelriRelDetailActivity extends BaseRecyclerActivity<IWelriRelDetailContract.IView, IWelriRelDetailContract.IPresenter> implements IWelriRelDetailContract.IView {

    /**
     * Null until onPresenterLoaded finds both request extras non-empty; it stays null when either
     * is missing.
     */
    @Nullable
    public GetQuantityInventoryItemDetailFromKitchenParam detailParam;
    /**
     * Created on the first showLoading call and reused by every later show and hide.
     */
    @Nullable
    public LoadingProgressDialog loadingDialog;

    /**
     * Maps a view id to its found View; it is created on first use and belongs to this activity
     * only.
     */
    public HashMap viewCache;

    /**
     * Each adapter hook returns a shared INSTANCE rather than a new object per call.
     */
    @Override
    @NotNull
    public OnItemClickListener getOnItemClickListener() {
        return NoOpItemClickListener2.INSTANCE;
    }

    @Override
    @NotNull
    public ViewHolderFactory getViewHolderFactory() {
        return DetailViewHolderFactory.INSTANCE;
    }

    @Override
    @NotNull
    public OnItemBindListener getOnItemBindListener() {
        return NoOpItemBindListener2.INSTANCE;
    }

    @Override
    @Nullable
    public OnItemLongClickListener getOnItemLongClickListener() {
        return NoOpItemLongClickListener2.INSTANCE;
    }

    @Override
    @NotNull
    public TypeFactory getTypeFactory() {
        return SingleTypeFactory2.INSTANCE;
    }

    /**
     * The body is empty, so when the extras are missing the header is still filled and the list
     * stays empty with no message.
     */
    @Override
    public void showEmptyDataView() {
    }

    /**
     * Replaces the whole content layout with the no-data text set to the generic error message.
     * The second tvNoData lookup comes from the cache, so it is the same view.
     */
    public final void showErrorView() {
        try {
            TextView tvNoData = (TextView) findCachedViewById(Id.tvNoData);
            tvNoData.setText(getString(R.string.common_msg_something_were_wrong));
            TextView tvNoData2 = (TextView) findCachedViewById(Id.tvNoData);
            tvNoData2.setVisibility(View.VISIBLE);
            LinearLayout layoutContent = (LinearLayout) findCachedViewById(Id.layoutContent);
            layoutContent.setVisibility(View.GONE);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    /**
     * Hides rather than dismisses, so showLoading can show the same dialog again; only onDestroy
     * dismisses it.
     */
    @Override
    public void hideLoading() {
        try {
            if (loadingDialog != null) {
                ProgressDialog progressDialog = loadingDialog;
                if (progressDialog != null) {
                    progressDialog.hide();
                }
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Dismissing before super.onDestroy keeps the dialog window from staying attached to a
            // destroyed activity.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        // Records this screen with the analytics tracker, using a fixed label passed in both name
        // arguments.
        FireBaseTracker.Companion.getInstance().setCurrentScreen(this, "Màn hình chi tiết số lượng chế biến trả lại", "Màn hình chi tiết số lượng chế biến trả lại");
    }

    @Override
    public void initViews() {
        // The back and refresh listeners get this activity, so their actions run against this
        // instance.
        try {
            ((AppCompatImageView) findCachedViewById(Id.ivBack)).setOnClickListener(new DetailBackClickListener(this));
            ((SwipeRefreshLayout) findCachedViewById(Id.swRefresh)).setOnRefreshListener(new DetailRefreshListener(this));
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    @Override
    public void showAllViewTotalNone() {
        // Each of the six totals gets zero formatted by the same formatter as real values, so the
        // empty state looks like a real result of 0.
        try {
            updateViewTotalQuantity(GroupedNumberFormatKt.format(0.0d));
            updateViewTotalCancel(GroupedNumberFormatKt.format(0.0d));
            updateViewQuantityReturn(GroupedNumberFormatKt.format(0.0d));
            updateViewQuantityReturnSAInvoice(GroupedNumberFormatKt.format(0.0d));
            updateViewTotal(GroupedNumberFormatKt.format(0.0d));
            updateViewTotalRealityQuantity(GroupedNumberFormatKt.format(0.0d));
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    @Override
    public void showData(@NotNull List<QuantityInventoryItemFromKitchenDetail> quantityInventoryItemFromKitchenDetails) {
        try {
            // Hands the rows to the base recycler activity, which uses the adapter pieces supplied
            // by the getters above.
            updateData(quantityInventoryItemFromKitchenDetails);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    @Override
    public void showLoading() {
        try {
            // Setup runs only on creation. The dialog cannot be cancelled by back or by an outside
            // touch, so it stays until hideLoading or onDestroy.
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingProgressDialog(this);
                LoadingProgressDialog loadingProgressDialog = this.loadingDialog;
                if (loadingProgressDialog != null) {
                    loadingProgressDialog.updateMessage(null);
                }
                ProgressDialog progressDialog = this.loadingDialog;
                if (progressDialog != null) {
                    progressDialog.setCancelable(false);
                }
                ProgressDialog progressDialog2 = this.loadingDialog;
                if (progressDialog2 != null) {
                    progressDialog2.setCanceledOnTouchOutside(false);
                }
            }
            // Runs on every call, so a dialog that is already built and was hidden is shown again.
            ProgressDialog progressDialog3 = this.loadingDialog;
            if (progressDialog3 != null) {
                progressDialog3.show();
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    @Override
    public void showRetryLoadingGetData() {
        try {
            String string = getString(R.string.common_msg_something_were_wrong);
            String string2 = getString(R.string.app_name);
            // The confirm dialog's buttons go to DetailDialogClickListener bound to this activity,
            // and the fragment is added under the tag "ConfirmDialog".
            DetailDialogClickListener dialogClickListener = new DetailDialogClickListener(this);
            new ConfirmDialog(string, string2, dialogClickListener).show(getSupportFragmentManager(), "ConfirmDialog");
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    /**
     * Unlike most methods here, the total updaters have no try/catch, so a missing view (a null
     * lookup) throws to the caller instead of being logged.
     */
    @Override
    public void updateViewQuantityReturn(@NotNull String convertQuantityToString) {
        TextView tvTotalQuantityReturn = (TextView) findCachedViewById(Id.tvTotalQuantityReturn);
        tvTotalQuantityReturn.setText(CollectionUtilsKt.orEmpty(convertQuantityToString));
    }

    @Override
    public void updateViewQuantityReturnSAInvoice(@NotNull String convertQuantityToString) {
        TextView tvQuantityReturnSAInvoice = (TextView) findCachedViewById(Id.tvQuantityReturnSAInvoice);
        tvQuantityReturnSAInvoice.setText(CollectionUtilsKt.orEmpty(convertQuantityToString));
    }

    @Override
    public void updateViewTotal(@NotNull String toString) {
        TextView tvTotal = (TextView) findCachedViewById(Id.tvTotal);
        tvTotal.setText(CollectionUtilsKt.orEmpty(toString));
    }

    @Override
    public void updateViewTotalCancel(@NotNull String convertQuantityToString) {
        TextView tvTotalCancel = (TextView) findCachedViewById(Id.tvTotalCancel);
        tvTotalCancel.setText(CollectionUtilsKt.orEmpty(convertQuantityToString));
    }

    @Override
    public void updateViewTotalQuantity(@NotNull String convertQuantityToString) {
        TextView tvTotalQuantity = (TextView) findCachedViewById(Id.tvTotalQuantity);
        tvTotalQuantity.setText(CollectionUtilsKt.orEmpty(convertQuantityToString));
    }

    @Override
    public void updateViewTotalRealityQuantity(@NotNull String convertQuantityToString) {
        TextView tvTotalRealityQuantity = (TextView) findCachedViewById(Id.tvTotalRealityQuantity);
        tvTotalRealityQuantity.setText(CollectionUtilsKt.orEmpty(convertQuantityToString));
    }


    @Override
    @Nullable
    public DiffCallback getDiffCallback() {
        return null;
    }

    @Override
    public int getLoaderId() {
        // Identifies the loader that holds the presenter, so it must not clash with another loader
        // id used by this activity.
        return 10015;
    }

    @Override
    public boolean hasFixedSize() {
        // Tells RecyclerView that item changes do not change its own size, so it can skip a
        // relayout of the parent.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quantity_process_return_detail;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.rcvData;
    }

    @Override
    @NotNull
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    @NotNull
    public IWelriRelDetailContract.IPresenter createPresenter() {
        // The model is built on the app-wide data memory store taken from the AppController
        // instance.
        DetailModel model = new DetailModel(AppController.Companion.getInstance().getDataMemoryStore());
        return new DetailPresenter(model);
    }

    /**
     * Fills the header from the intent extras and, when both request extras are present,
     * asks the presenter to load the detail data.
     */
    @Override
    public void onPresenterLoaded(@NotNull Loader<IWelriRelDetailContract.IPresenter> loader, @Nullable IWelriRelDetailContract.IPresenter presenter) {
        try {
            // Two extras drive the request: the param JSON and the list JSON. The other three only
            // fill header text.
            String jsonParam = getIntent().getStringExtra("GET_QUANTITY_INVENTORY_ITEM_FROM_KITCHEN_PARAM_DATA");
            String jsonList = getIntent().getStringExtra("DATA_QUANTITY_INVENTORY_ITEM_FROM_KITCHEN");
            String nameDish = getIntent().getStringExtra("DATA_NAME_DISH");
            String itemType = getIntent().getStringExtra("DATA_ITEM_CATEGORY");
            String type = getIntent().getStringExtra("DATA_INVENTORY_ITEM_TYPE_SIMPLE");
            // The header is filled before the check below, so it shows even when no request is
            // made.
            TextView tvNameDish = (TextView) findCachedViewById(Id.tvNameDish);
            tvNameDish.setText(CollectionUtilsKt.orEmpty(nameDish));
            TextView textView = (TextView) findCachedViewById(Id.tvTypeMenu);
            textView.setText(CollectionUtilsKt.orEmpty(itemType));
            TextView tvCommodity = (TextView) findCachedViewById(Id.tvCommodity);
            tvCommodity.setText(CollectionUtilsKt.orEmpty(type));
            // Example: a param extra of "{}" with a list extra of "" takes the else branch and
            // makes no request. Both non-empty strings go on to parsing.
            if (!(jsonParam == null || jsonParam.length() == 0) && !(jsonList == null || jsonList.length() == 0)) {
                // Malformed JSON makes Gson throw. The catch below logs it, and no request is
                // sent.
                GetWelriRelItemParam processParam = GsonHelper.getSharedGson().fromJson(jsonParam, GetWelriRelItemParam.class);
                // The list JSON is passed along as the raw string, not parsed here.
                this.detailParam = new GetQuantityInventoryItemDetailFromKitchenParam(processParam, jsonList);
                GetQuantityInventoryItemDetailFromKitchenParam getQuantityInventoryItemDetailFromKitchenParam = this.detailParam;
                if (getQuantityInventoryItemDetailFromKitchenParam != null) {
                    // Uses getPresenter() rather than the presenter argument of this callback.
                    IWelriRelDetailContract.IPresenter presenter2 = getPresenter();
                    if (presenter2 != null) {
                        presenter2.loadDataFromService(getQuantityInventoryItemDetailFromKitchenParam);
                    }
                }
            } else {
                showEmptyDataView();
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    /** Looks a view up by id once and keeps it for later calls. */
    public View findCachedViewById(int n) {
        // The map is created on the first lookup, so the cache also works when this runs before
        // anything else has touched it.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(n);
        // A null result is stored too, but get then returns null, so an id that is not found is
        // searched again on every call.
        if (view == null) {
            view = findViewById(n);
            this.viewCache.put(n, view);
        }
        return view;
    }

    @Override
    @NotNull
    public IWelriRelDetailContract.IView createView() {
        return this;
    }

    /**
     * These static accessors give code that holds an activity reference access to its detail
     * parameter, its presenter and its error view.
     */
    public static final GetQuantityInventoryItemDetailFromKitchenParam detailParamOf(WelriRelDetailActivity activity) {
        return activity.detailParam;
    }

    public static final IWelriRelDetailContract.IPresenter presenterOf(WelriRelDetailActivity activity) {
        return activity.getPresenter();
    }

    public static final void showErrorViewOn(WelriRelDetailActivity activity) {
        activity.showErrorView();
    }
}
