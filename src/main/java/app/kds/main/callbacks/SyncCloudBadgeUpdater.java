/*
 * Puts a number on the sync-cloud button's badge, taking the count as a boxed Number when invoked
 * as a one-argument function.
 */
package app.kds.main.callbacks;

import app.res.ids.Id;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.qlnh.obnodex.customview.CCIconButtonBadges;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class SyncCloudBadgeUpdater extends Lambda implements Function1 {
    public final MainActivity activity;
    public SyncCloudBadgeUpdater(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void updateSyncCloudBadge(int number) {
        // Nothing is caught, so a missing view throws to whoever invoked the function.
        CCIconButtonBadges ibb_sync_cloud = (CCIconButtonBadges)this.activity.findViewById(Id.ibbSyncCloud);
        ibb_sync_cloud.setNumberBadges(number);
    }

    @Override
    public Object invoke(Object p1) {
        // intValue truncates, so a long or fractional count is cut to an int.
        updateSyncCloudBadge(((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
