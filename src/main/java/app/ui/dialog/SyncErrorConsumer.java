/*
 * Reports a failed password change to the dialog for any error received.
 */
package app.ui.dialog;

import io.reactivex.functions.Consumer;

public final class SyncErrorConsumer<T> implements Consumer<Throwable>
{
	public final ChangePasswordDialog target;
	
	public SyncErrorConsumer(ChangePasswordDialog changePasswordDialog)
	{
		this.target = changePasswordDialog;
	}
	
	@Override
	public final void accept(Throwable th)
	{
		target.notifyChangePasswordFail();
	}
}
