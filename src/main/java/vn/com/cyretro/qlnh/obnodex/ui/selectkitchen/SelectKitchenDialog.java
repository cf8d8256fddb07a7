/*
 * Dialog for picking one kitchen. newInstance stores the list as JSON in the arguments. initData
 * builds the RecyclerView adapter and wires the cancel and accept buttons. initListeners decodes
 * the list, marks a default kitchen and hands the list to the adapter. That step depends on
 * initRecyclerView having already set the adapter; otherwise the resulting exception is caught and
 * logged, and the list stays empty. The current choice is held in selectedKitchen, which outside
 * classes reach through the static access$ methods that throw when it is unset.
 */
package vn.com.cyretro.qlnh.obnodex.ui.selectkitchen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.res.ids.Id;
import app.base.BaseDialogFragment;
import app.ui.kitchen.select.DialogDismissListener;
import app.ui.kitchen.select.KitchenConfirmClickListener;
import app.ui.kitchen.select.KitchenItemClickListener;
import app.ui.kitchen.select.KitchenListTypeToken;
import app.ui.kitchen.select.KitchenViewHolderFactory;
import app.util.DeviceHelper;
import app.util.AppCache;

import app.format.ViewExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class SelectKitchenDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Lazily created map from view id to view, filled by _$_findCachedViewById and cleared in
     * onDestroyView.
     */
    public HashMap _$_findViewCache;
    public OnlyAdapter adapter;
    /**
     * The kitchen marked selected. It stays null if the list was empty or never loaded.
     */
    public Kitchen selectedKitchen;
    @Nullable
    public Function1<? super Kitchen, Unit> kitchenListener;
    public List<Kitchen> kitchenList;

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final SelectKitchenDialog newInstance(@NotNull List<Kitchen> kitchenList) {
            Intrinsics.checkNotNullParameter(kitchenList, "kitchenList");
            SelectKitchenDialog kitchenDialog = new SelectKitchenDialog();
            Bundle bundle = new Bundle();
            // Encoded with the raw List type and read back in initListeners using the type from
            // KitchenListTypeToken.
            String json = GsonHelper.getSharedGson().toJson(kitchenList, List.class);
            Intrinsics.checkNotNullExpressionValue((Object) json, "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
            bundle.putString("KEY_BUNDLE_KITCHEN_LIST", json);
            kitchenDialog.setArguments(bundle);
            return kitchenDialog;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    @Override
    public int getDialogWidth() {
        FragmentActivity activity = getActivity();
        // Requires the dialog to be attached; with no activity it throws NullPointerException.
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        double widthScreen = (double) ViewExtensionsKt.getWidthScreen(activity);
        Double.isNaN(widthScreen);
        // For example, a screen width of 1920 px gives roundToInt(1056.0) = 1056 px, 55% of the
        // screen.
        return kotlin.math.MathKt.roundToInt(widthScreen * 0.55d);
    }

    @Nullable
    public final Function1<Kitchen, Unit> getKitchenListener() {
        return (Function1<Kitchen, Unit>) this.kitchenListener;
    }

    public final void setKitchenListener(@Nullable Function1<? super Kitchen, Unit> info) {
        this.kitchenListener = info;
    }

    public interface ISelectKitchenListener {
        void onAcceptKitchen(@NotNull Kitchen kitchen);
    }

    public final void initRecyclerView() {
        // Rows come from KitchenViewHolderFactory, and item clicks go to a
        // KitchenItemClickListener bound to this dialog.
        OnlyAdapter.Builder Builder = OnlyAdapter.newBuilder();
        Builder.setViewHolderFactory(KitchenViewHolderFactory.INSTANCE);
        Builder.setItemClickListener(new KitchenItemClickListener(this));
        OnlyAdapter build = Builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "OnlyAdapter.builder()\n  \u2026   }\n            .build()");
        this.adapter = build;
        ((RecyclerView) _$_findCachedViewById(Id.rvKitchenList)).setHasFixedSize(true);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(Id.rvKitchenList);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "rvKitchenList");
        // Orientation 1 is vertical, not reversed.
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(Id.rvKitchenList);
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "rvKitchenList");
        OnlyAdapter onlyAdapter = this.adapter;
        // The adapter was assigned just above, so this branch is always taken.
        if (onlyAdapter != null) {
            recyclerView3.setAdapter(onlyAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mOnlyAdapter");
            throw null;
        }
    }

    @Override
    public void initData() {
        // Runs first so the adapter exists before initListeners feeds it data.
        initRecyclerView();
        ((TextView) _$_findCachedViewById(Id.btnCancel)).setOnClickListener(new DialogDismissListener(this));
        ((TextView) _$_findCachedViewById(Id.btnAccept)).setOnClickListener(new KitchenConfirmClickListener(this));
    }

    @Override
    public void initListeners() {
        try {
            Bundle arguments = getArguments();
            if (arguments != null) {
                String string = arguments.getString("KEY_BUNDLE_KITCHEN_LIST");
                // A missing or empty string loads nothing; kitchenList then stays null, and
                // access$getKitchenList$p would throw.
                if ((string != null ? string.length() : 0) != 0) {
                    Object fromJson = GsonHelper.getSharedGson().fromJson(string, new KitchenListTypeToken().getType());
                    Intrinsics.checkNotNullExpressionValue(fromJson, "GsonHelper.getSharedGson()\u2026eToken<T>() {}.type\n    )");
                    this.kitchenList = (List) fromJson;
                    // The default is marked before updateData so the adapter receives items whose
                    // selected flag is already set.
                    selectDefaultKitchen();
                    OnlyAdapter onlyAdapter = this.adapter;
                    if (onlyAdapter != null) {
                        List<Kitchen> list = this.kitchenList;
                        if (list != null) {
                            onlyAdapter.updateData(list);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mKitchenList");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mOnlyAdapter");
                        throw null;
                    }
                }
            }
        } catch (Exception e) {
            // Decoding errors and a missing adapter end up here; the dialog then shows no
            // kitchens.
            DeviceHelper.logException(e);
        }
    }

    /**
     * Marks the default kitchen: the list entry matching the cached kitchen on both kitchen id and
     * area service id, otherwise the first entry. For example, with cache K2/A1 and list [K1/A1,
     * K2/A1], the second entry is chosen; with cache K2/A2, the first is chosen. If no kitchen is
     * cached, the id comparison is against null, so the first entry wins. An empty list leaves
     * everything unselected.
     */
    public final void selectDefaultKitchen() {
        List<Kitchen> list = this.kitchenList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mKitchenList");
            throw null;
        } else if (!list.isEmpty()) {
            // The last chosen kitchen is read as JSON from the app cache; null means none is
            // cached.
            String stringOrNull = AppCache.getInstance().getStringOrNull("Cache_Sync_Kitchen_Selected");
            Kitchen kitchen;
            if (stringOrNull != null) {
                Object fromJson = GsonHelper.getSharedGson().fromJson(stringOrNull, Kitchen.class);
                Intrinsics.checkNotNullExpressionValue(fromJson, "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
                kitchen = (Kitchen) fromJson;
            } else {
                kitchen = null;
            }
            Kitchen match = null;
            List<Kitchen> list2 = this.kitchenList;
            if (list2 != null) {
                Iterator<Kitchen> it = list2.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Kitchen next = it.next();
                    if (next.getKitchenID().equals(kitchen != null ? kitchen.getKitchenID() : null)
                            && kotlin.text.StringsKt.equals(next.getAreaServiceID(), kitchen != null ? kitchen.getAreaServiceID() : null, false)) {
                        match = next;
                        break;
                    }
                }
                Kitchen kitchen2 = match;
                if (kitchen2 != null) {
                    // Only the chosen item's flag is set; flags on the other items are left as
                    // they came from JSON.
                    kitchen2.setSelected(true);
                    this.selectedKitchen = kitchen2;
                    return;
                }
                List<Kitchen> list3 = this.kitchenList;
                if (list3 != null) {
                    list3.get(0).setSelected(true);
                    List<Kitchen> list4 = this.kitchenList;
                    if (list4 != null) {
                        this.selectedKitchen = list4.get(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mKitchenList");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mKitchenList");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mKitchenList");
                throw null;
            }
        }
    }

    /**
     * The access$ methods let outside classes read or write the fields. The getters throw
     * UninitializedPropertyAccessException when the field is still null.
     */
    public static final List access$getKitchenList$p(SelectKitchenDialog $this) {
        List<Kitchen> list = $this.kitchenList;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mKitchenList");
        throw null;
    }

    public static final Kitchen access$getSelectedKitchen$p(SelectKitchenDialog $this) {
        Kitchen kitchen = $this.selectedKitchen;
        if (kitchen != null) {
            return kitchen;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mKitchenSelected");
        throw null;
    }

    public static final OnlyAdapter access$getAdapter$p(SelectKitchenDialog $this) {
        OnlyAdapter onlyAdapter = $this.adapter;
        if (onlyAdapter != null) {
            return onlyAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mOnlyAdapter");
        throw null;
    }

    /**
     * Replaces the selection without changing any item's selected flag.
     */
    public static final void access$setSelectedKitchen$p(SelectKitchenDialog $this, Kitchen kitchen) {
        $this.selectedKitchen = kitchen;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns null when the fragment has no view yet. Otherwise it looks the id up once and then
     * reuses the cached view.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_kitchen_setting;
    }

    @Override
    public void initView(@NotNull View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cache keeps views from a destroyed hierarchy from being returned after the
        // view is recreated.
        _$_clearFindViewByIdCache();
    }
}
