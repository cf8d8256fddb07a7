/*
 * Keeps the items chosen on this screen and turns them into one save call.
 * addInventoryItemSelected wraps an item, loads its unit conversions off the main thread and hands
 * the wrapper to the view through OnUnitsLoaded, or through addItemToView with one fallback unit
 * when loading fails or returns nothing. removeInventoryItemSelected drops a wrapper by item id.
 * saveData builds one PURequest master and one numbered detail per wrapper, serialises them to
 * nested JSON and posts them through the model; OnSaveSuccess and OnSaveError end the loading
 * state, and a successful save clears the list and screen through resetSelection.
 */
package ui.valvazo.unitselect.logic;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.AppController;
import app.base.BasePresenter;
import app.inventory.binder.actions.InventoryItemWrapper;
import app.kitchen.enums.EditMode;
import app.util.DeviceHelper;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.Branch;
import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemUnitConvert;
import vn.com.cyretro.qlnh.obnodex.model.PUPostData;
import vn.com.cyretro.qlnh.obnodex.model.PUPostDataParam;
import vn.com.cyretro.qlnh.obnodex.model.PURequest;
import vn.com.cyretro.qlnh.obnodex.model.PURequestDetail;
import vn.com.cyretro.qlnh.obnodex.model.UserInfo;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;
import vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemmateriallist.IInventoryItemSelectedListContract;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class InventoryItemSelectedPresenter
        extends BasePresenter<IInventoryItemSelectedListContract.IView, IInventoryItemSelectedListContract.IModel>
        implements IInventoryItemSelectedListContract.IPresenter {
   // Falls back to the item's own unit when no unit conversions are available
   public final void addItemToView(InventoryItemWrapper it) {
      List<InventoryItemUnitConvert> units = new ArrayList<>();
      InventoryItemUnitConvert unitConvert = new InventoryItemUnitConvert();
      // A fresh id gives the row holder an id to match when it picks the spinner position for this
      // single unit.
      unitConvert.setInventoryItemUnitConvertID(DeviceHelper.generateUuid());
      unitConvert.setUnitID(it.getInventoryItem().getUnitID());
      unitConvert.setUnitName(it.getInventoryItem().getUnitName());
      units.add(unitConvert);
      it.setSelectedUnit(unitConvert);
      it.setUnitConverts(units);
      IInventoryItemSelectedListContract.IView view = this.getView();
      if (view != null) {
         view.addInventoryItemSelected(it);
      }

   }

   @Override
   public void addInventoryItemSelected(@NotNull InventoryItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      InventoryItemWrapper wrapper = new InventoryItemWrapper(item);
      String inventoryItemID = item.getInventoryItemID();
      Observable<List<InventoryItemUnitConvert>> unitsObservable = null;
      // With a null item id or no model nothing is loaded, so the wrapper is recorded below but no
      // callback hands it to the view.
      if (inventoryItemID != null) {
         IInventoryItemSelectedListContract.IModel model = this.getModel();
         if (model != null) {
            unitsObservable = model.getInventoryItemUnitConvertList(inventoryItemID);
         }
      }

      if (unitsObservable != null) {
         // Both callbacks receive this presenter and the same wrapper; the subscription joins the
         // presenter's disposables.
         this.getDisposables().add(unitsObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OnUnitsLoaded(this, unitsObservable, wrapper), new OnUnitsLoadError(this, unitsObservable, wrapper)));
      }

      // The wrapper joins selectedItems at once, before its units arrive, so a save made in
      // between sends the item's own unit and the default quantity of 1.0.
      this.selectedItems.add(wrapper);
   }

   @Override
   public void removeInventoryItemSelected(@NotNull String itemId) {
      Intrinsics.checkNotNullParameter(itemId, "itemId");
      for (InventoryItemWrapper inventoryItemWrapper : this.selectedItems) {
         if (TextUtils.equals(inventoryItemWrapper.getInventoryItem().getInventoryItemID(), itemId)) {
            this.selectedItems.remove(inventoryItemWrapper);
            break;
         }
      }

   }

   @Override
   public void saveData() {
      // An empty selection sends nothing and shows no loading state.
      if (this.selectedItems.isEmpty()) {
         return;
      }

      PUPostDataParam requestParam = new PUPostDataParam();
      PUPostData data = new PUPostData();
      DataMemoryStore dataMemoryStore = AppController.Companion.getInstance().getDataMemoryStore();
      PURequest master = new PURequest();
      List<PURequest> masters = new ArrayList<>();
      // This fresh id is copied into every detail as its RefID, tying the lines to this master.
      master.setRefID(DeviceHelper.generateUuid());
      Branch branchSelected = dataMemoryStore.getBranchSelected();
      Single<MISAServiceResponse> request = null;
      master.setBranchID(branchSelected != null ? branchSelected.getBranchID() : null);
      UserInfo userInfo = dataMemoryStore.getUserInfo();
      master.setEmployeeID(userInfo != null ? userInfo.getEmployeeID() : null);
      // Employee id and full name both come from the user info; a missing user or branch leaves
      // those fields null.
      userInfo = dataMemoryStore.getUserInfo();
      master.setEmployeeName(userInfo != null ? userInfo.getFullName() : null);
      master.setJournalMemo("");
      master.setEditMode(EditMode.ADD.getValue());
      masters.add(master);
      List<PURequestDetail> details = new ArrayList<>();
      // Sort order counts from 1 in list order, so three selected items get 1, 2 and 3.
      int sortOrder = 1;

      for (InventoryItemWrapper it : this.selectedItems) {
         PURequestDetail detail = new PURequestDetail();
         detail.setRefDetailID(DeviceHelper.generateUuid());
         detail.setRefID(master.getRefID());
         detail.setInventoryItemID(it.getInventoryItem().getInventoryItemID());
         detail.setInventoryItemName(it.getInventoryItem().getInventoryItemName());
         InventoryItemUnitConvert selectedUnit = it.getSelectedUnit();
         String unitID;
         // Unit id and name fall back to the item's own values separately, so a selected unit with
         // an id but no name yields its own id with the item's unit name.
         if (selectedUnit == null || (unitID = selectedUnit.getUnitID()) == null) {
            unitID = it.getInventoryItem().getUnitID();
         }
         detail.setUnitID(unitID);
         selectedUnit = it.getSelectedUnit();
         String unitName;
         if (selectedUnit == null || (unitName = selectedUnit.getUnitName()) == null) {
            unitName = it.getInventoryItem().getUnitName();
         }
         detail.setUnitName(unitName);
         // Both the needed and the requested quantity are the wrapper's quantity.
         detail.setQuantityNeed(it.getQuantity());
         detail.setQuantity(it.getQuantity());
         detail.setSortOrder(sortOrder);
         detail.setEditMode(EditMode.ADD.getValue());
         detail.setCreatedDate(new Date());
         sortOrder++;
         details.add(detail);
      }

      // Masters and details are each serialised to a JSON string and set on PUPostData, which is
      // serialised again, so postData holds JSON whose master and detail fields are themselves
      // JSON text.
      String json = GsonHelper.getSharedGson().toJson(masters, List.class);
      Intrinsics.checkNotNullExpressionValue(json, "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
      data.setMaster(json);
      json = GsonHelper.getSharedGson().toJson(details, List.class);
      Intrinsics.checkNotNullExpressionValue(json, "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
      data.setDetail(json);
      json = GsonHelper.getSharedGson().toJson(data, PUPostData.class);
      Intrinsics.checkNotNullExpressionValue(json, "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
      requestParam.setPostData(json);
      IInventoryItemSelectedListContract.IModel model = this.getModel();
      if (model != null) {
         request = model.saveValvaZo(requestParam);
      }

      // Loading is shown only when a request was built; without a model the method ends with no
      // feedback.
      if (request != null) {
         IInventoryItemSelectedListContract.IView view = this.getView();
         if (view != null) {
            view.showLoading();
         }

         this.getDisposables().add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OnSaveSuccess(this, request), new OnSaveError(this, request)));
      }

   }

   /**
    * Clears the list before asking the view to clear its rows and show its empty state;
    * OnSaveSuccess calls this after a successful save.
    */
   public final void resetSelection() {
      this.selectedItems.clear();
      IInventoryItemSelectedListContract.IView view = this.getView();
      if (view != null) {
         view.clearUI();
      }

      view = this.getView();
      if (view != null) {
         view.onEmpty();
      }

   }

   public InventoryItemSelectedPresenter(@NotNull IInventoryItemSelectedListContract.IModel model) {
      super(model);
      Intrinsics.checkNotNullParameter(model, "model");
   }

   /**
    * The order of this list sets the SortOrder of each saved detail.
    */
   public List<InventoryItemWrapper> selectedItems = new ArrayList<>();

   /**
    * Static bridges through which the callback classes in this package reach the presenter's view
    * and actions.
    */
   public static final void addItemToViewFor(InventoryItemSelectedPresenter presenter, InventoryItemWrapper it) {
      presenter.addItemToView(it);
   }

   public static final IInventoryItemSelectedListContract.IView getViewOf(InventoryItemSelectedPresenter presenter) {
      return presenter.getView();
   }

   public static final void resetSelectionOf(InventoryItemSelectedPresenter presenter) {
      presenter.resetSelection();
   }
}
