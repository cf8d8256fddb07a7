/*
 * Holds one order line with its reference ids, names, quantity, total, kitchen and printer ids,
 * and status codes. Items can nest: childList holds further items of this type and
 * materialChildList holds detail rows, and both start as empty lists. Fields tagged
 * @MISADraftField hold selection, display and grouping state next to the data fields. equals and
 * hashCode compare a fixed subset of fields that leaves out Quantity, the status and sort codes,
 * SendKitchenBarDate, childList, displayKitchenID and isCanServe.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.anotation.MISADraftField;

public final class TotalInventoryItem {

	@MISADraftField
	public boolean isSelected;

	/**
	 * Starts as an empty list, so a new item never reports null children; this list takes no part
	 * in equals or hashCode.
	 */
	@MISADraftField
	@NotNull
	public List<TotalInventoryItem> childList = new ArrayList();

	@Nullable
	public String AreaServiceID;

	public int BookingDetailStatus;

	public int CourseTypeSort;

	@MISADraftField
	@Nullable
	public String displayKitchenID;

	@Nullable
	public String InventoryItemNameForKitchen;
	public int InventoryItemType;

	@Nullable
	public String ItemID;

	@Nullable
	public String ItemName;

	@Nullable
	public String ItemNameGroup;

	@MISADraftField
	@Nullable
	public String ItemNameShowing;

	@Nullable
	public String KitchenID;

	/**
	 * equals compares this list element by element, but hashCode uses only its size. Two items
	 * whose material lists differ but have the same length therefore hash alike yet stay unequal.
	 */
	@MISADraftField
	@NotNull
	public List<TotalInventoryItemDetail> materialChildList = new ArrayList();

	public int OrderDetailStatus;
	@Nullable
	public String OtherPrintKitchenBarID;

	@Nullable
	public String ParentID;

	@Nullable
	public String PrintKitchenBarID;

	/**
	 * Not part of equals or hashCode, so two items that differ only in Quantity are equal, and a
	 * set or map keyed by items collapses them into one entry.
	 */
	public double Quantity;

	@MISADraftField
	@Nullable
	public DetailGroupByKitchen detailGroupByKitchen;

	@Nullable
	public String RefDetailID;

	@Nullable
	public String RefID;

	@Nullable
	public String RefNo;

	@Nullable
	public Date SendKitchenBarDate;

	public double Total;

	@Nullable
	public String UnitName;

	@MISADraftField
	public boolean isCanServe;

	@MISADraftField
	public boolean isNew;

	/**
	 * Leaves every field at its Java default (null, 0, 0.0 or false) except the two list fields,
	 * which their initializers set to empty lists.
	 */
	public TotalInventoryItem() {
	}

	/**
	 * Only another TotalInventoryItem can match, and the class is final, so there are no
	 * subclasses. Strings, lists and detailGroupByKitchen go through Intrinsics.areEqual, which
	 * treats two nulls as equal and otherwise calls equals. Total, InventoryItemType and the two
	 * flags use ==, so a Total of 0.0 matches -0.0.
	 */
	@Override
	public boolean equals(@Nullable Object other) {
		if(other instanceof TotalInventoryItem ){
			return Intrinsics.areEqual(((TotalInventoryItem)other).ItemName, this.ItemName) && Intrinsics.areEqual(((TotalInventoryItem) other).RefID, this.RefID) && Intrinsics.areEqual(((TotalInventoryItem) other).RefNo, this.RefNo) && Intrinsics.areEqual(((TotalInventoryItem) other).ItemID, this.ItemID) && ((TotalInventoryItem) other).Total == this.Total && Intrinsics.areEqual(((TotalInventoryItem) other).ParentID, this.ParentID) && Intrinsics.areEqual(((TotalInventoryItem) other).UnitName, this.UnitName) && ((TotalInventoryItem) other).InventoryItemType == this.InventoryItemType && Intrinsics.areEqual(((TotalInventoryItem) other).AreaServiceID, this.AreaServiceID) && Intrinsics.areEqual(((TotalInventoryItem) other).KitchenID, this.KitchenID) && Intrinsics.areEqual(((TotalInventoryItem) other).InventoryItemNameForKitchen, this.InventoryItemNameForKitchen) && Intrinsics.areEqual(((TotalInventoryItem) other).ItemNameGroup, this.ItemNameGroup) && ((TotalInventoryItem) other).isSelected == this.isSelected && ((TotalInventoryItem) other).isNew == this.isNew && Intrinsics.areEqual(((TotalInventoryItem) other).PrintKitchenBarID, this.PrintKitchenBarID) && Intrinsics.areEqual(((TotalInventoryItem) other).OtherPrintKitchenBarID, this.OtherPrintKitchenBarID) && Intrinsics.areEqual(((TotalInventoryItem) other).materialChildList, this.materialChildList) && Intrinsics.areEqual(((TotalInventoryItem) other).detailGroupByKitchen, this.detailGroupByKitchen) && Intrinsics.areEqual(((TotalInventoryItem) other).RefDetailID, this.RefDetailID);
		}

		return false;
		}

	/**
	 * Combines the same fields as equals, in the same order, using the usual multiplier 31.
	 * detailGroupByKitchen is left out and materialChildList adds only its size; both choices keep
	 * equal items hashing equally. Changing any of these fields while the item sits in a
	 * hash-based set or map leaves it filed under its old hash.
	 */
	@Override
	public int hashCode() {
		int result = hashOf(this.ItemName);
		result = 31 * result + hashOf(this.RefID);
		result = 31 * result + hashOf(this.RefNo);
		result = 31 * result + hashOf(this.ItemID);
		// Maps -0.0 to 0.0 before taking the bits, because equals treats the two as equal. -0.0
		// has only the sign bit set, so without this step it would fold to 0x80000000 instead of
		// 0.
		long totalBits = Double.doubleToLongBits(this.Total == 0.0 ? 0.0 : this.Total);
		// Folds the 64-bit pattern into an int by xoring its high and low halves, which gives the
		// same result as Double.hashCode. For a Total of 1.0 the bits are 0x3FF0000000000000, so
		// the fold gives 0x3FF00000.
		result = 31 * result + (int) (totalBits ^ (totalBits >>> 32));
		result = 31 * result + hashOf(this.ParentID);
		result = 31 * result + hashOf(this.UnitName);
		result = 31 * result + this.InventoryItemType;
		result = 31 * result + hashOf(this.AreaServiceID);
		result = 31 * result + hashOf(this.KitchenID);
		result = 31 * result + hashOf(this.InventoryItemNameForKitchen);
		result = 31 * result + hashOf(this.ItemNameGroup);
		result = 31 * result + (this.isSelected ? 1 : 0);
		result = 31 * result + (this.isNew ? 1 : 0);
		result = 31 * result + hashOf(this.PrintKitchenBarID);
		result = 31 * result + hashOf(this.OtherPrintKitchenBarID);
		// The null test covers the public field being assigned null directly, a case that only the
		// setter blocks.
		result = 31 * result + (this.materialChildList == null ? 0 : this.materialChildList.size());
		result = 31 * result + hashOf(this.RefDetailID);
		return result;
	}

	/**
	 * Null-safe hash: a missing value contributes 0, which matches areEqual treating two nulls as
	 * equal.
	 */
	private static int hashOf(@Nullable Object value) {
		return value == null ? 0 : value.hashCode();
	}

	@Nullable
	public final String getAreaServiceID() {
		return this.AreaServiceID;
	}

	public final int getBookingDetailStatus() {
		return this.BookingDetailStatus;
	}

	@NotNull
	public final List<TotalInventoryItem> getChildList() {
		// Returns the live list, so adding to or clearing the result changes this item's children
		// directly.
		return this.childList;
	}

	public final int getCourseTypeSort() {
		return this.CourseTypeSort;
	}

	@Nullable
	public final DetailGroupByKitchen getDetailGroupByKitchen() {
		return this.detailGroupByKitchen;
	}

	@Nullable
	public final String getDisplayKitchenID() {
		return this.displayKitchenID;
	}

	@Nullable
	public final String getInventoryItemNameForKitchen() {
		return this.InventoryItemNameForKitchen;
	}

	public final int getInventoryItemType() {
		return this.InventoryItemType;
	}

	@Nullable
	public final String getItemID() {
		return this.ItemID;
	}

	@Nullable
	public final String getItemName() {
		return this.ItemName;
	}

	@Nullable
	public final String getItemNameGroup() {
		return this.ItemNameGroup;
	}

	/**
	 * Tên bếp nếu có, nếu không thì tên món.
	 */
	@Nullable
	public final String getItemNameShowing() {
		// Uses InventoryItemNameForKitchen only when it is non-null and non-empty; otherwise it
		// returns ItemName, which may itself be null. For example, a kitchen name of "" with
		// ItemName "Soup" gives "Soup", while a kitchen name of "Soup (L)" gives "Soup (L)". The
		// value is worked out on every call and never reads the ItemNameShowing field.
		CharSequence nameForKitchen = (CharSequence)this.InventoryItemNameForKitchen;
		boolean isEmpty;
		if(nameForKitchen != null) {
			isEmpty = nameForKitchen.length() == 0;
		} else {
			isEmpty = true;
		}

		CharSequence result = (CharSequence)this.ItemName;
		if(!isEmpty) {
			result = this.InventoryItemNameForKitchen;
		}

		return (String)result;
	}

	@Nullable
	public final String getKitchenID() {
		return this.KitchenID;
	}

	@NotNull
	public final List<TotalInventoryItemDetail> getMaterialChildList() {
		return this.materialChildList;
	}

	public final int getOrderDetailStatus() {
		return this.OrderDetailStatus;
	}

	@Nullable
	public final String getOtherPrintKitchenBarID() {
		return this.OtherPrintKitchenBarID;
	}

	@Nullable
	public final String getParentID() {
		return this.ParentID;
	}

	@Nullable
	public final String getPrintKitchenBarID() {
		return this.PrintKitchenBarID;
	}

	public final double getQuantity() {
		return this.Quantity;
	}

	@Nullable
	public final String getRefDetailID() {
		return this.RefDetailID;
	}

	@Nullable
	public final String getRefID() {
		return this.RefID;
	}

	@Nullable
	public final String getRefNo() {
		return this.RefNo;
	}

	@Nullable
	public final Date getSendKitchenBarDate() {
		return this.SendKitchenBarDate;
	}

	public final double getTotal() {
		return this.Total;
	}

	@Nullable
	public final String getUnitName() {
		return this.UnitName;
	}

	public final boolean isCanServe() {
		return this.isCanServe;
	}

	public final boolean isNew() {
		return this.isNew;
	}

	public final boolean isSelected() {
		return this.isSelected;
	}

	public final void setAreaServiceID(@Nullable String areaServiceID) {
		this.AreaServiceID = areaServiceID;
	}

	public final void setBookingDetailStatus(int bookingDetailStatus) {
		this.BookingDetailStatus = bookingDetailStatus;
	}

	public final void setCanServe(boolean isCanServe) {
		this.isCanServe = isCanServe;
	}

	/**
	 * A null argument throws before the assignment. A non-null list is stored by reference, so the
	 * caller and this item share it afterwards.
	 */
	public final void setChildList(@NotNull List<TotalInventoryItem> childList) {
		Intrinsics.checkParameterIsNotNull(childList, "<set-?>");
		this.childList = childList;
	}

	public final void setCourseTypeSort(int courseTypeSort) {
		this.CourseTypeSort = courseTypeSort;
	}

	public final void setDetailGroupByKitchen(@Nullable DetailGroupByKitchen detailGroupByKitchen) {
		this.detailGroupByKitchen = detailGroupByKitchen;
	}

	public final void setDisplayKitchenID(@Nullable String displayKitchenID) {
		this.displayKitchenID = displayKitchenID;
	}

	public final void setInventoryItemNameForKitchen(@Nullable String inventoryItemNameForKitchen) {
		this.InventoryItemNameForKitchen = inventoryItemNameForKitchen;
	}

	public final void setInventoryItemType(int inventoryItemType) {
		this.InventoryItemType = inventoryItemType;
	}

	public final void setItemID(@Nullable String itemID) {
		this.ItemID = itemID;
	}

	public final void setItemName(@Nullable String itemName) {
		this.ItemName = itemName;
	}

	public final void setItemNameGroup(@Nullable String itemNameGroup) {
		this.ItemNameGroup = itemNameGroup;
	}

	public final void setKitchenID(@Nullable String kitchenID) {
		this.KitchenID = kitchenID;
	}

	/**
	 * Follows the same sharing rule as setChildList. Because equals compares this list, replacing
	 * it can change whether two items are equal.
	 */
	public final void setMaterialChildList(@NotNull List<TotalInventoryItemDetail> materialChildList) {
		Intrinsics.checkParameterIsNotNull(materialChildList, "<set-?>");
		this.materialChildList = materialChildList;
	}

	public final void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public final void setOrderDetailStatus(int orderDetailStatus) {
		this.OrderDetailStatus = orderDetailStatus;
	}

	public final void setOtherPrintKitchenBarID(@Nullable String otherPrintKitchenBarID) {
		this.OtherPrintKitchenBarID = otherPrintKitchenBarID;
	}

	public final void setParentID(@Nullable String parentID) {
		this.ParentID = parentID;
	}

	public final void setPrintKitchenBarID(@Nullable String printKitchenBarID) {
		this.PrintKitchenBarID = printKitchenBarID;
	}

	public final void setQuantity(double quantity) {
		this.Quantity = quantity;
	}

	public final void setRefDetailID(@Nullable String refDetailID) {
		this.RefDetailID = refDetailID;
	}

	public final void setRefID(@Nullable String refID) {
		this.RefID = refID;
	}

	public final void setRefNo(@Nullable String refNo) {
		this.RefNo = refNo;
	}

	public final void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public final void setSendKitchenBarDate(@Nullable Date sendKitchenBarDate) {
		this.SendKitchenBarDate = sendKitchenBarDate;
	}

	public final void setTotal(double total) {
		this.Total = total;
	}

	public final void setUnitName(@Nullable String unitName) {
		this.UnitName = unitName;
	}

}
