/*
 * Caller-side ledger mapping that takes loose, nullable strings. Both methods emit
 * MappingOrderLedgerData, and the second also carries an invoice number.
 */
package vn.com.cyretro.qlnh.obnodex.service.request;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.sync.MappingOrderLedgerData;

public interface ICustomDataRequest {
    @NotNull
    Single<MappingOrderLedgerData> mappingOrderLedger(@Nullable String dataSync, @Nullable String dataGuid, @Nullable String messageChangeCode);

    /**
     * ICustomDataService has no separate method for this invoice variant.
     */
    @NotNull
    Single<MappingOrderLedgerData> mappingOrderLedgerInvoice(@Nullable String dataSync, @Nullable String dataGuid, @Nullable String messageChangeCode, @Nullable String invoiceNo);
}
