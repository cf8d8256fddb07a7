/*
 * Fragment counterpart of the recycler base screen: once the parent fragment builds its view, it
 * looks up a RecyclerView by a subclass id and binds it to an adapter assembled from subclass
 * hooks. updateData forwards lists to that adapter. Here the type factory and the listener hooks
 * may return null.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemBindListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;
import vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter;
import vn.com.cyretro.qlnh.obnodex.base.mvp.IView;

public abstract class BaseRecyclerFragment<V extends IView, P extends IPresenter<V>> extends MvpFragment<V, P> {
  @Nullable public OnlyAdapter adapter;
  /**
   * getItems hands out this same list instance, so callers change it directly.
   */
  @NotNull public List<Object> items = new ArrayList<>();
  @Nullable public RecyclerView recyclerView;


  /**
   * Only forwards to the adapter; the items field is left untouched.
   */
  public final void updateData(@NotNull List<?> dataList) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dataList, "dataList");
    if (adapter != null) adapter.updateData(dataList);
  }

  @Nullable public final OnlyAdapter getAdapter() {
    return adapter;
  }

  @NotNull public final List<Object> getItems() {
    return items;
  }

  @Nullable
  public final RecyclerView getRecyclerView() {
    return recyclerView;
  }

  /**
   * Rebuilds the adapter on every call; the null checks let it run with no list view, leaving only
   * the adapter set.
   */
  public final void setupRecyclerView() {
    OnlyAdapter.Builder builder = OnlyAdapter.newBuilder();
    builder.setTypeFactory(this.getTypeFactory());
    builder.setViewHolderFactory(this.getViewHolderFactory());
    builder.setItemClickListener(this.getOnItemClickListener());
    builder.setItemLongClickListener(this.getOnItemLongClickListener());
    builder.setItemBindListener(this.getOnItemBindListener());
    builder.setDiffCallback(this.getDiffCallback());
    adapter = builder.build();
    if (recyclerView != null) {
      recyclerView.setHasFixedSize(hasFixedSize());
    }
    if (recyclerView != null) {
      recyclerView.setLayoutManager(getLayoutManager());
    }
    if (recyclerView != null) {
      recyclerView.setAdapter(adapter);
    }
  }

  /**
   * Must name a RecyclerView inside the view returned by the parent's onCreateView.
   */
  @IdRes public abstract int getRecyclerViewId();

  public abstract boolean hasFixedSize();

  @Nullable public abstract DiffCallback getDiffCallback();

  @NotNull public abstract RecyclerView.LayoutManager getLayoutManager();

  @Nullable public abstract TypeFactory getTypeFactory();

  @NotNull public abstract ViewHolderFactory getViewHolderFactory();

  @Nullable public abstract OnItemClickListener getOnItemClickListener();

  @Nullable public abstract OnItemLongClickListener getOnItemLongClickListener();

  @Nullable public abstract OnItemBindListener getOnItemBindListener();

  @Nullable
  @Override public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // A null view from the parent fails fast here with an exception, since the lookup below needs
    // a view.
    if (view == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
    }
    recyclerView = (RecyclerView) view.findViewById(getRecyclerViewId());
    // A missing list view means no adapter is built and updateData does nothing.
    if (recyclerView != null) {
      setupRecyclerView();
    }
    return view;
  }


}
