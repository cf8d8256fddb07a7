/*
 * Fetches feedback history and sends feedback through the shared feedback service, passing results
 * to a handler that the caller supplies. The history request is built from three cached values:
 * the user name of the first cached login, the company code and a sub-domain. Both methods
 * subscribe on the IO scheduler and return the subscription's Disposable so the caller can keep
 * and dispose it.
 */
package app.feedback.impl

import app.service.client.FeedBackService
import app.util.AppCache

import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo
import vn.com.cyretro.qlnh.obnodex.model.request.SendFeedBackParamRequest
import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceCallBack
import vn.com.cyretro.qlnh.obnodex.ui.feedback.IFeedBackContract
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

class FeedBackModelImpl : IFeedBackContract.IModel {
    override fun loadHistoryFeedback(handlerServiceResponse: IHandlerServiceCallBack): Disposable {
        // When the cache holds no login JSON, the non-null cast below throws, so this method
        // requires that entry to be present.
        val userLoginJson =
            AppCache.getInstance().getStringOrNull("Cache_Sync_UserLogin")
        val userLogins = userLoginJson?.let {
            GsonHelper.getSharedGson()
                .fromJson<ArrayList<UserLoginInfo>>(
                    it,
                    object : TypeToken<ArrayList<UserLoginInfo?>?>() {}.type
                )
        } as ArrayList<UserLoginInfo>
        val companyCode =
            AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode")
        // Falls back to the default sub-domain when none is cached, so unlike the two values above
        // it is never null.
        val subDomain = AppCache.getInstance()
            .getStringOrDefault("CACHED_LOGIN_SUB_DOMAIN", ".restaurant.example")
        // If the list is empty or either value is null, userLogins[0] or a !! throws before any
        // request is made.
        return FeedBackService.getOrCreateInstance().getHistoryFeedback(
            userLogins[0].userName!!,
            companyCode!!,
            subDomain
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                StringResponseConsumer(handlerServiceResponse),
                ThrowableErrorConsumer(handlerServiceResponse)
            )
    }

    /**
     * Sends the prebuilt body as is; validation and field assembly happen in the presenter before
     * this call.
     */
    override fun sendFeedBack(
        body: SendFeedBackParamRequest,
        handlerServiceResponse: IHandlerServiceCallBack
    ): Disposable {
        return FeedBackService.getOrCreateInstance()
            .sendFeedback(
                body
            )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                ResponseConsumer(handlerServiceResponse),
                ErrorConsumer(handlerServiceResponse)
            )
    }
}
