/*
 * Declares one Retrofit POST to MappingOrderLedger that sends a MappingOrderLedgerParam body and
 * emits the decoded MappingOrderLedgerData once through a Single.
 */
package vn.com.cyretro.qlnh.obnodex.service;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vn.com.cyretro.qlnh.obnodex.model.sync.MappingOrderLedgerData;
import vn.com.cyretro.qlnh.obnodex.model.sync.MappingOrderLedgerParam;

public interface ICustomDataService {
    @POST("MappingOrderLedger")
    @NotNull
    Single<MappingOrderLedgerData> mappingOrderLedger(@Body @NotNull MappingOrderLedgerParam request);
}
