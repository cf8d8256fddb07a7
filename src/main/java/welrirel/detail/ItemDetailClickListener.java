/*
 * Opens the WelriRel detail screen when a quantity row is clicked. It builds an Intent for
 * WelriRelDetailActivity, adds the presenter's current service parameter as Gson JSON when one
 * exists, and adds the clicked item's ID, name, category name and type name as string extras. It
 * then starts the activity through the factory's activity reference.
 */
package welrirel.detail;

import android.content.Intent;
import android.os.Bundle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.annotations.NotNull;

import app.FireBaseTracker;
import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.model.GetWelriRelItemParam;
import vn.com.cyretro.qlnh.obnodex.model.response.QuantityInventoryItemFromKitchen;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.IWelriRelContract;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.WelriRelActivity;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.WelriRelDetailActivity;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

/**
 * Built as a Kotlin Lambda with arity 1, so it can be handed to the view holder wherever a
 * Function1 is expected.
 */
public final class ItemDetailClickListener extends Lambda implements Function1 {
    /**
     * Gives access to the WelriRel activity, which supplies the presenter and starts the detail
     * screen.
     */
    public final QuantityViewHolderFactory factory;

    // Opens the detail screen for the clicked item, passing the current filter parameters along.
    public final void invoke(@NotNull QuantityInventoryItemFromKitchen item) {
        try {
            FireBaseTracker.Companion.getInstance().logEvent("WELRIREL_Xem chi tiet", new Bundle());
            // The empty Pair array means the Intent starts with no extras; each extra is added
            // below.
            Intent intent = AnkoInternals.createIntent(factory.activity, WelriRelDetailActivity.class, new Pair[0]);
            IWelriRelContract.IPresenter presenter = factory.activity.getPresenter();
            GetWelriRelItemParam paramForService;
            // With no presenter, or when the presenter returns null, the parameter extra is left
            // out entirely, so the detail screen receives no filter JSON.
            if (presenter != null) {
                paramForService = presenter.getParamForService();
            } else {
                paramForService = null;
            }
            if (paramForService != null) {
                // The declared class is passed to toJson, so the object is serialized as
                // GetWelriRelItemParam.
                String json = GsonHelper.getSharedGson().toJson(paramForService, GetWelriRelItemParam.class);
                intent.putExtra("GET_QUANTITY_INVENTORY_ITEM_FROM_KITCHEN_PARAM_DATA", json);
            }
            // These four extras are added whether or not the parameter extra was written.
            intent.putExtra("DATA_QUANTITY_INVENTORY_ITEM_FROM_KITCHEN", item.getInventoryItemID());
            intent.putExtra("DATA_NAME_DISH", item.getInventoryItemName());
            intent.putExtra("DATA_INVENTORY_ITEM_TYPE_SIMPLE", item.getItemCategoryName());
            intent.putExtra("DATA_ITEM_CATEGORY", item.getInventoryItemTypeSimpleName());
            factory.activity.startActivity(intent);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    @Override
    public Object invoke(Object item) {
        // Untyped bridge for Function1: the argument is cast to QuantityInventoryItemFromKitchen
        // outside the try, so another type throws ClassCastException here. The Kotlin Unit is
        // returned to stand for no value.
        invoke((QuantityInventoryItemFromKitchen) item);
        return Unit.INSTANCE;
    }

    public ItemDetailClickListener(QuantityViewHolderFactory factory) {
        // The 1 is the lambda's arity, matching the single-argument invoke.
        super(1);
        this.factory = factory;
    }
}
