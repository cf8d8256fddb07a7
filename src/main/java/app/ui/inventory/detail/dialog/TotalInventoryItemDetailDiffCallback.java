/*
 * Tells the list adapter whether an old and a new row are the same item and whether their contents
 * match. For two inventory details, identity is decided by a long chain of field comparisons
 * covering ids, names, dates, amounts and flags. A difference in any single field makes them
 * distinct items rather than the same item with new contents. Other objects, and the content check
 * for every row, fall back to equals.
 */
package app.ui.inventory.detail.dialog;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class TotalInventoryItemDetailDiffCallback implements DiffCallback {
    public TotalInventoryItemDetailDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(@Nullable Object oldItem, @Nullable Object newItem) {
        // Rows that are not details use plain equals. A null old item is never the same as
        // anything, even a null new item.
        if (!(oldItem instanceof TotalInventoryItemDetail)) {
            return oldItem != null && oldItem.equals(newItem);
        } else {
            // Details are the same item only when every displayed field matches
            if (newItem instanceof TotalInventoryItemDetail) {
                TotalInventoryItemDetail totalInventoryItemDetail = (TotalInventoryItemDetail) oldItem;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value. So a detail with a null ID still matches another with a null ID.
                if (Intrinsics.areEqual(totalInventoryItemDetail.getOrderID(), ((TotalInventoryItemDetail) newItem).getOrderID())) {
                    if (Intrinsics.areEqual(totalInventoryItemDetail.getDetailID(), ((TotalInventoryItemDetail) newItem).getDetailID())) {
                        if (Intrinsics.areEqual(totalInventoryItemDetail.getUnitName(), ((TotalInventoryItemDetail) newItem).getUnitName())) {
                            // Totals are primitive doubles compared with ==, so they must be
                            // exactly equal; a total of 2.0 against 2.0000001 counts as a
                            // different item.
                            if (totalInventoryItemDetail.getTotal() == ((TotalInventoryItemDetail) newItem).getTotal()) {
                                if (Intrinsics.areEqual(totalInventoryItemDetail.getDescription(), ((TotalInventoryItemDetail) newItem).getDescription())) {
                                    if (Intrinsics.areEqual(totalInventoryItemDetail.getOrderNo(), ((TotalInventoryItemDetail) newItem).getOrderNo())) {
                                        if (Intrinsics.areEqual(totalInventoryItemDetail.getTableName(), ((TotalInventoryItemDetail) newItem).getTableName())) {
                                            // Primitive fields are boxed only so they can go
                                            // through areEqual; the outcome is the same as
                                            // comparing them with ==.
                                            if (Intrinsics.areEqual(Integer.valueOf(totalInventoryItemDetail.getOrderType()), Integer.valueOf(((TotalInventoryItemDetail) newItem).getOrderType()))) {
                                                if (Intrinsics.areEqual(totalInventoryItemDetail.getCustomerName(), ((TotalInventoryItemDetail) newItem).getCustomerName())) {
                                                    if (Intrinsics.areEqual(totalInventoryItemDetail.getCreatedDate(), ((TotalInventoryItemDetail) newItem).getCreatedDate())) {
                                                        if (Intrinsics.areEqual(totalInventoryItemDetail.getItemName(), ((TotalInventoryItemDetail) newItem).getItemName())) {
                                                            if (Intrinsics.areEqual(totalInventoryItemDetail.getInventoryItemNameForKitchen(), ((TotalInventoryItemDetail) newItem).getInventoryItemNameForKitchen())) {
                                                                // The parent ID is part of identity, so moving a
                                                                // detail under another parent, or making it
                                                                // top-level, yields a different item.
                                                                if (Intrinsics.areEqual(totalInventoryItemDetail.getParentID(), ((TotalInventoryItemDetail) newItem).getParentID())) {
                                                                    if (Intrinsics.areEqual(totalInventoryItemDetail.getCustomerDate(), ((TotalInventoryItemDetail) newItem).getCustomerDate())) {
                                                                        if (Intrinsics.areEqual(totalInventoryItemDetail.getInventoryItemAdditionID(), ((TotalInventoryItemDetail) newItem).getInventoryItemAdditionID())) {
                                                                            if (Intrinsics.areEqual(totalInventoryItemDetail.getContent(), ((TotalInventoryItemDetail) newItem).getContent())) {
                                                                                // Quantity and unit price, like the total, are
                                                                                // compared as exact primitive values.
                                                                                if (totalInventoryItemDetail.getQuantity() == ((TotalInventoryItemDetail) newItem).getQuantity()) {
                                                                                    if (totalInventoryItemDetail.getUnitPrice() == ((TotalInventoryItemDetail) newItem).getUnitPrice()) {
                                                                                        if (Intrinsics.areEqual(Boolean.valueOf(totalInventoryItemDetail.getIsMenu()), Boolean.valueOf(((TotalInventoryItemDetail) newItem).getIsMenu()))) {
                                                                                            if (Intrinsics.areEqual(Integer.valueOf(totalInventoryItemDetail.getRefStatus()), Integer.valueOf(((TotalInventoryItemDetail) newItem).getRefStatus()))) {
                                                                                                if (Intrinsics.areEqual(Boolean.valueOf(totalInventoryItemDetail.getIsTakeAwayItem()), Boolean.valueOf(((TotalInventoryItemDetail) newItem).getIsTakeAwayItem()))) {
                                                                                                    return true;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached whenever any comparison in the chain fails or the new row is not a detail.
            return false;
        }
    }

    @Override
    public boolean areContentsTheSame(@Nullable Object oldItem, @Nullable Object newItem) {
        // The content check ignores the field chain and relies entirely on the model's own equals.
        // A null old item always gives false here too.
        return oldItem != null && oldItem.equals(newItem);
    }
}
