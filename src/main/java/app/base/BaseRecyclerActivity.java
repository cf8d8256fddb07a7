/*
 * Base screen that, after creation, finds a RecyclerView by a subclass-supplied id and binds it to
 * an adapter built from subclass hooks for types, view holders, clicks, long clicks, binding and
 * diffing. updateData and clearData go straight to that adapter. It also swaps fragments into one
 * fixed content container.
 */
package app.base;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemBindListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;
import vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter;
import vn.com.cyretro.qlnh.obnodex.base.mvp.IView;

public abstract class BaseRecyclerActivity<V extends IView, P extends IPresenter<V>> extends MvpActivity<V, P> {
  @Nullable public OnlyAdapter adapter;
  @Nullable public RecyclerView recyclerView;


  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    recyclerView = (RecyclerView) findViewById(getRecyclerViewId());
    // If the layout lacks that id, setup is skipped, the adapter stays null and every later data
    // call does nothing.
    if (recyclerView != null) {
      setupRecyclerView();
    }
  }

  public final void clearData() {
    // Null asks the adapter to drop its data; what the list then shows is up to the adapter.
    if (adapter != null) adapter.updateData(null);
  }

  public final void updateData(@NotNull List<? extends Object> dataList) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dataList, "dataList");
    if (adapter != null) adapter.updateData(dataList);
  }

  public final void replaceFragment(@NotNull Fragment fragment) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    FragmentManager fm = getSupportFragmentManager();
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fm, "supportFragmentManager");
    FragmentTransaction transaction = fm.beginTransaction();
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(transaction, "transaction");
    // Replaces whatever is in the frmContent container and tags the fragment with its simple class
    // name, so two fragments of one class share a tag.
    transaction.replace(R.id.frmContent, fragment, fragment.getClass().getSimpleName());
    // commit schedules the change instead of running it at once.
    transaction.commit();
  }

  @Nullable public final OnlyAdapter getAdapter() {
    return adapter;
  }

  /**
   * Each call builds a fresh adapter from the hooks, so calling it again discards the previous
   * adapter and its data.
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
    // The repeated null checks let this method run without a list view, leaving only the adapter
    // set.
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
   * Must name a RecyclerView in this screen's layout; a wrong id leaves the list unbound.
   */
  @IdRes public abstract int getRecyclerViewId();

  public abstract boolean hasFixedSize();

  /**
   * May return null; the builder then gets no diff callback.
   */
  @Nullable public abstract DiffCallback getDiffCallback();

  @NotNull public abstract RecyclerView.LayoutManager getLayoutManager();

  @NotNull public abstract TypeFactory getTypeFactory();

  @NotNull public abstract ViewHolderFactory getViewHolderFactory();

  @NotNull public abstract OnItemClickListener getOnItemClickListener();

  @Nullable public abstract OnItemLongClickListener getOnItemLongClickListener();

  @NotNull public abstract OnItemBindListener getOnItemBindListener();

}
