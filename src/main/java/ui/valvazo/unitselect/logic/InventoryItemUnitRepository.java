/*
 * Serves the presenter's data needs: unit conversions come from the local inventory store through
 * a lazy Observable, and a save goes out through the shared API client. The Observable does no
 * work until subscribed, so the presenter's subscribeOn(Schedulers.io()) decides the thread of the
 * database read.
 */
package ui.valvazo.unitselect.logic;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.service.client.ApiProvider;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItemUnitConvert;
import vn.com.cyretro.qlnh.obnodex.model.PUPostDataParam;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;
import vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemmateriallist.IInventoryItemSelectedListContract;

public final class InventoryItemUnitRepository implements IInventoryItemSelectedListContract.IModel {
   @Override
   @NotNull
   public Observable<List<InventoryItemUnitConvert>> getInventoryItemUnitConvertList(@NotNull final String itemId) {
      Intrinsics.checkNotNullParameter(itemId, "itemId");
      // fromCallable emits the fetcher's single list and completes; a thrown exception, or a null
      // result under RxJava 2, becomes an error that the presenter routes to OnUnitsLoadError.
      Observable<List<InventoryItemUnitConvert>> observable = Observable.fromCallable(new UnitConvertFetcher(itemId));
      Intrinsics.checkNotNullExpressionValue(observable, "Observable.fromCallable \u2026yItemId(itemId)\n        }");
      return observable;
   }

   @Override
   @Nullable
   public Single<MISAServiceResponse> saveValvaZo(@NotNull PUPostDataParam param) {
      Intrinsics.checkNotNullParameter(param, "param");
      // The parameter goes to the shared API client unchanged.
      return ApiProvider.Companion.getOrCreateInstance().postDataPURequest(param);
   }

   public InventoryItemUnitRepository() {
   }
}
