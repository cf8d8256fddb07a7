/*
 * Treats a null response or one not marked successful as a failed password change, and any other
 * response as success.
 */
package app.ui.dialog;

import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;

import io.reactivex.functions.Consumer;

public final class SyncSuccessConsumer<T> implements Consumer<MISAServiceResponse>
{
	public final ChangePasswordDialog target;
	
	public SyncSuccessConsumer(ChangePasswordDialog changePasswordDialog)
	{
		this.target = changePasswordDialog;
	}
	
	@Override
	public final void accept(MISAServiceResponse misaServiceResponse)
	{
		if (misaServiceResponse == null || !misaServiceResponse.isSuccess())
		{
			target.notifyChangePasswordFail();
		}
		else
		{
			target.notifyChangePasswordSuccess();
		}
	}
}
