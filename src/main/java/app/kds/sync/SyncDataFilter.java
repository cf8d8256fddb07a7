/*
 * Splits a list of pending sync rows into one batch and leaves the rest in the list. Rows whose
 * table is in the excluded-tables list always join the batch. Up to three Order rows, and bookings
 * already pulled in, add the rows linked to them. Batch rows are removed from the input, so
 * repeated calls on one list yield successive batches, and if nothing is selected the whole list
 * becomes the batch. Table and ID comparisons ignore case.
 */
package app.kds.sync;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

import app.format.DateUtilsKt;
import database.tables.TableNames;

import vn.com.cyretro.qlnh.obnodex.database.entities.OrderBase;
import vn.com.cyretro.qlnh.obnodex.sync.SynchronizeData;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class SyncDataFilter {

		public SyncDataFilter(){

		}

		/**
		 * Shared instance for calling the filter methods, which keep no state between calls.
		 */
		public static final SyncDataFilter.Filter2 helper;

	    static {

	        helper = new SyncDataFilter.Filter2((DefaultConstructorMarker)null);
			
	    }

		public static final class Filter2 {
		
			public Filter2(){


			}

			public Filter2(DefaultConstructorMarker marker) {
				this();
			}

            @Nullable 
		    public final List<SynchronizeData> filterSyncData(@Nullable List<SynchronizeData> list) {
				
				// A null or empty list returns null rather than an empty batch.
				if (list != null && !list.isEmpty()) {
					// At most three orders, with their related rows, are taken per batch
					int invoiceCount = 0;
					Iterator<SynchronizeData> iterator = list.iterator();
					List<SynchronizeData> result = new ArrayList<>();
					List<SynchronizeData> bookings = new ArrayList<>();

					// Only excluded-table rows are removed through the iterator here, so
					// collectRelatedData still scans every other row.
					while (iterator.hasNext()) {
						SynchronizeData data = iterator.next();
						if (this.isSyncTable(data)) {
							result.add(data);
							iterator.remove();
							continue;
						}
						// After the third Order, later Order and Booking rows are skipped.
						// Example: with orders A, B, C and D, the rows linked to A, B and C join
						// the batch, and D stays in the list for the next call.
						if (invoiceCount < 3) {
							if (StringsKt.equals(
								data.getTableName(), "Order", true)) {
								++invoiceCount;
								result.addAll(this.collectRelatedData(data, list, bookings));
								continue;
							}
							if (StringsKt.equals(
								data.getTableName(), "Booking", true)) {
								bookings.add(data);
							}
						}
					}

					// A booking counts toward the three only when a row with its synchronize ID is
					// already in the batch, and its own linked rows are then added.
					if (invoiceCount < 3) {
						for (SynchronizeData data : bookings) {
							if (this.containsSyncId(result, data.getSynchronizeID()) && invoiceCount < 3) {
								++invoiceCount;
								Collection<SynchronizeData> related = this.collectRelatedData(data, list, bookings);
								if (!related.isEmpty()) {
									result.addAll(related);
								}
							}
						}
					}

					if (result.size() > 0) {
						StringBuilder builder = new StringBuilder();
						builder.append(DateUtilsKt.formatDate(new Date(), 
                        "yyyy-MM-dd hh:mm:ss"));
						for (SynchronizeData data1 : result) {
							builder.append(Intrinsics.stringPlus(data1.getTableName(), 
                            "; "));
						}

						list.removeAll(result);
					} else {
						StringBuilder builder = new StringBuilder();
						builder.append(DateUtilsKt.formatDate(new Date(), 
                        "yyyy-MM-dd hh:mm:ss"));
						for (SynchronizeData data : list) {
							builder.append(Intrinsics.stringPlus(data.getTableName(), 
                            "; "));
						}

						// Reached when no row was selected, for example when no order had linked
						// rows; the whole list is returned and emptied.
						result.addAll(list);
						list.clear();
					}

					return result;
				}
				return null;
			}

		/**
		 * True when the row's table name matches any entry of
		 * TableNames.instance.getExcludedTables(), ignoring case.
		 */
		public final boolean isSyncTable(SynchronizeData data){
						int length = TableNames.instance.getExcludedTables().length;
						for (int i = 0; i < length; i++) {
							if (StringsKt.equals(TableNames.instance.getExcludedTables()[i], data.getTableName(), true)) {
								return true;
							}
						}
						return false;
		}

		public final boolean containsSyncId(
            List<SynchronizeData> list, String id) {
				
				for (SynchronizeData data : list) {
					if (StringsKt.equals(
                        data.getSynchronizeID(), id, true)) {
						return true;
					}
				}

				return false;
			}

			/**
			 * Gathers every row of the list that matchRelated links to the given order or booking.
			 * Both branches visit each element once, in order. A null booking list throws a
			 * NullPointerException before the scan.
			 */
			public final List<SynchronizeData> collectRelatedData(
                SynchronizeData data, List<SynchronizeData> list, 
                List<SynchronizeData> subInvoices) {
				
				ArrayList<SynchronizeData> result = new ArrayList<>();
				ArrayList<String> orderItemIds = new ArrayList<>();
				int startIndex = list.indexOf(data);
				Boolean isEmpty = subInvoices != null ? subInvoices.isEmpty() 
                : null;
				if (isEmpty == null) {
					Intrinsics.throwNpe();
					throw null;
				}

				if (isEmpty && startIndex > 0) {
					int size = list.size();
					for (int i = 0; i < size; i++) {
						this.matchRelated(data, result, 
                        orderItemIds, list.get(i));
					}
				} else {
					for (SynchronizeData item : list) {
						this.matchRelated(data, result, orderItemIds, item);
					}
				}

				return result;
		}

		/**
		 * Adds item when its refID equals the parent's objectID. For an Order parent, the order's
		 * JSON is parsed into OrderBase, and item is also added when its objectID or refID equals
		 * the bookingID, or its refID is in orderItemIds. Example: bookingID b1 pulls in the
		 * Booking row with objectID b1 and any row with refID b1.
		 */
		public final void matchRelated(
            SynchronizeData itemInvoice, 
            List<SynchronizeData> invoiceChildren, List<String> 
            orderItemIds, SynchronizeData item) {
				
				if (!TextUtils.isEmpty(item.getRefID())
                    && StringsKt.equals(itemInvoice.getObjectID(), item.getRefID(), true)) {
					invoiceChildren.add(item);
				}

				if (itemInvoice.getTableName() != null && StringsKt.equals(
                        itemInvoice.getTableName(), "Order", true)) {
					String orderData = itemInvoice.getData();
					OrderBase orderItem;
					if (orderData != null) {
						Object parsed = GsonHelper.getSharedGson().fromJson(
                                        orderData, OrderBase.class);
						Intrinsics.checkExpressionValueIsNotNull(parsed, 
                        "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
						orderItem = (OrderBase)parsed;
					} else {
						orderItem = null;
					}

					if (orderItem != null) {
						if (orderItem.getBookingID() != null) {
							if (StringsKt.equals(
                                    orderItem.getBookingID(), item.getObjectID(), 
                                    true)) {
								invoiceChildren.add(item);
								return;
							}

							String bookingID = orderItem.getBookingID();
							if (bookingID == null) {
								Intrinsics.throwNpe();
							}

							if (StringsKt.equals(bookingID, item.getRefID(), true)) {
								invoiceChildren.add(item);
								return;
							}
						}

						for (String orderItemId : orderItemIds) {
							if (StringsKt.equals(
                                orderItemId, item.getRefID(), true)) {
								invoiceChildren.add(item);
							}
						}
					}

				}

			}
		}
}
