/*
 * Shows ActionHistory records in a recycler list with a search box and an empty-state layout.
 * createPresenter builds a SylaLinPresenter over a SylaLinModel that wraps the app's
 * DataMemoryStore. Once the loader delivers the presenter, onPresenterLoaded asks it for the list,
 * and displayListActionHistory stores the result in mData and lets updateListVisibility choose
 * between the list and llEmpty. Search typing passes through an Rx chain to SearchTextConsumer,
 * and that chain is disposed in onDestroy. Views are fetched through the getCachedView id map.
 */
package vn.com.cyretro.qlnh.obnodex.ui.sylalin;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.res.ids.Id;
import app.base.BaseRecyclerActivity;
import app.AppController;
import app.ui.sylalin.BackClickListener;
import app.ui.sylalin.CharSequenceToString;
import app.ui.sylalin.ConstantTypeFactory;
import app.ui.sylalin.NoOpItemBindListener;
import app.ui.sylalin.NoOpItemClickListener;
import app.ui.sylalin.NoOpItemLongClickListener;
import app.ui.sylalin.SearchTextConsumer;
import app.ui.sylalin.SylaLinViewHolderFactory;
import app.kds.actionhistory.filter.SylaLinModel;
import app.kds.actionhistory.filter.SylaLinPresenter;
import app.format.ViewExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemBindListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.model.ActionHistory;
import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore;

public final class SylaLinActivity extends BaseRecyclerActivity<ISylaLinContract.IView, ISylaLinContract.IPresenter>
        implements ISylaLinContract.IView {
    /**
     * Holds the last non-null list passed to displayListActionHistory; nothing else in this class
     * assigns it.
     */
    @NotNull
    public List<ActionHistory> mData;
    /**
     * Raw map from Integer view id to View, created on first use by getCachedView.
     */
    public HashMap viewCache;
    @NotNull
    public Disposable searchDisposable;

    /**
     * Static bridges that let other classes holding an instance reach the presenter and the list
     * update.
     */
    public static final ISylaLinContract.IPresenter accessPresenter(SylaLinActivity activity) {
        return activity.getPresenter();
    }

    public static final void accessUpdateListVisibility(SylaLinActivity activity, List list) {
        activity.updateListVisibility(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_serve_history;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.rvSylaLin;
    }

    @Override
    public int getLoaderId() {
        // Id of the loader that delivers the presenter to onPresenterLoaded.
        return 10018;
    }

    @NotNull
    @Override
    public ISylaLinContract.IView createView() {
        // The activity itself implements IView, so the presenter talks to it directly.
        return this;
    }

    @NotNull
    @Override
    public OnItemClickListener getOnItemClickListener() {
        return NoOpItemClickListener.instance;
    }

    @NotNull
    @Override
    public OnItemBindListener getOnItemBindListener() {
        return NoOpItemBindListener.instance;
    }

    @Nullable
    @Override
    public OnItemLongClickListener getOnItemLongClickListener() {
        return NoOpItemLongClickListener.instance;
    }

    @NotNull
    @Override
    public TypeFactory getTypeFactory() {
        return ConstantTypeFactory.instance;
    }

    @NotNull
    @Override
    public ViewHolderFactory getViewHolderFactory() {
        return SylaLinViewHolderFactory.instance;
    }

    @NotNull
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Nullable
    @Override
    public DiffCallback getDiffCallback() {
        return null;
    }

    @Override
    public boolean hasFixedSize() {
        return true;
    }

    @Override
    public void initViews() {
        ((AppCompatImageView) getCachedView(Id.ivBack)).setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void initData() {
        // Init search text
        CCEditText edSearch = (CCEditText) getCachedView(Id.edSearch);
        // Text edits from the inner edContent field become strings and are delivered on the main
        // thread. Repeated values are dropped, and a value passes only after 500 ms without
        // change. skip(1) then drops the first value left, which is normally the current text that
        // RxTextView emits on subscribe. Typing "ab" quickly and then pausing sends only "ab" to
        // SearchTextConsumer.
        Disposable disposable = RxTextView.textChanges((EditText) edSearch.findCachedViewById(Id.edContent)).map(
                CharSequenceToString.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged().debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).skip(1L).subscribe(
                new SearchTextConsumer(this));
        this.searchDisposable = disposable;
    }

    @Override
    public void onDestroy() {
        // Disposing stops the search stream, so SearchTextConsumer, built with this activity, gets
        // no more text after the screen is gone; this runs before super.onDestroy.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    @NotNull
    public final List<ActionHistory> getMData() {
        return mData;
    }

    /**
     * A non-empty list shows the recycler, hides llEmpty and passes the rows to updateData. A null
     * or empty list shows llEmpty and hides the recycler without calling updateData, so the
     * adapter keeps its earlier rows but they are not visible.
     */
    public final void updateListVisibility(List<ActionHistory> res) {
        if (res != null && !res.isEmpty()) {
            RecyclerView rvSylaLin = (RecyclerView) getCachedView(Id.rvSylaLin);
            ViewExtensionsKt.setVisible(rvSylaLin);
            LinearLayout llEmpty = (LinearLayout) getCachedView(Id.llEmpty);
            ViewExtensionsKt.setGone(llEmpty);
            updateData(res);
        } else {
            RecyclerView rvSylaLin = (RecyclerView) getCachedView(Id.rvSylaLin);
            ViewExtensionsKt.setGone(rvSylaLin);
            LinearLayout llEmpty = (LinearLayout) getCachedView(Id.llEmpty);
            ViewExtensionsKt.setVisible(llEmpty);
        }
    }

    @Override
    public void displayListActionHistory(@Nullable List<ActionHistory> lst) {
        // A null list is ignored, and mData and the visible state stay as they were.
        if (lst != null) {
            mData = lst;

            // Cập nhật hiển thị
            updateListVisibility(mData);
        }
    }

    @NotNull
    @Override
    public ISylaLinContract.IPresenter createPresenter() {
        // The model is built on the single DataMemoryStore held by AppController, so this screen
        // reads the app's shared in-memory data.
        DataMemoryStore dataMemoryStore = AppController.Companion.getInstance().getDataMemoryStore();
        SylaLinModel model = new SylaLinModel(dataMemoryStore);
        return new SylaLinPresenter(model);
    }

    @Override
    public void onPresenterLoaded(@NotNull Loader<ISylaLinContract.IPresenter> loader, @Nullable ISylaLinContract.IPresenter loadedPresenter) {
        // Reads the presenter through getPresenter rather than the loadedPresenter argument, and
        // requests the list only when a presenter is present.
        ISylaLinContract.IPresenter presenter = getPresenter();
        if (presenter != null)
            presenter.getListSylaLin();
    }

    // Looks up a view by id once and keeps it for later calls
    public View getCachedView(int viewId) {
        // The map is created on the first lookup, so it stays null until a view is needed.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache
                .get(Integer.valueOf(viewId));
        // A miss calls findViewById and stores the result; if that result is null, null is stored
        // and the next call looks the view up again. For example, updateListVisibility reads
        // Id.rvSylaLin from the map after its first lookup.
        if (view == null) {
            view = (View) findViewById(viewId);
            viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
}
