/*
 * Switches the login screen between online and offline mode when the mode toggle changes. It
 * stores the new mode on the activity, then rewrites the screen for that mode: the title, the
 * company code field's icon, submit button and hint, the values prefilled from that mode's saved
 * login info or the presenter's suggestion, and the forgot-password link. In offline mode with no
 * address known, it starts a cashier discovery on the local network and passes this listener to a
 * CashierFinderListener. All exceptions are logged and swallowed.
 */
package app.login.actions;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import org.jetbrains.anko.Sdk27PropertiesKt;

import app.res.ids.Id;
import app.format.ViewExtensionsKt;
import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.customview.ToggleButton;
import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;
import vn.com.cyretro.qlnh.obnodex.ui.scanip.CashierFinder;

public final class LoginModeChangeListener implements ToggleButton.OnValueChangedListener {
    public final LoginActivity activity;

    public LoginModeChangeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int value) {
        try {
            // A callback that repeats the mode already set changes nothing, so fields the user
            // edited are kept. A null server type, meaning no mode chosen yet, always goes on to
            // the switch.
            if (activity.getServerType() == null || value != activity.getServerType()) {
                // The mode is stored before any view changes. If a later view lookup throws, the
                // new mode stays stored while the screen is only partly updated.
                activity.setServerType(value);
                String txtCompanyCode;
                // Value 0 is the online mode, any other value the offline mode
                if (value == 0) {
                    // Without a presenter there is no suggested domain, and a saved code cannot be
                    // formatted, so both become null.
                    String onlineDomain = activity.getPresenter() != null ? activity.getPresenter().getSuggestDomainOnline() : null;
                    UserLoginInfo onlineInfo = activity.getOnlineLoginInfo();
                    // A saved company code wins over the suggestion and is shown after passing
                    // through the presenter's validateDomainFormat. An empty or missing code falls
                    // back to the suggested online domain.
                    txtCompanyCode = onlineInfo != null ? onlineInfo.getCompanyCode() : null;

                    activity.setTitleResId(R.string.login_label_online_mode_description);
                    TextView tvLoginTitle = (TextView) activity.findViewById(Id.tvLoginTitle);
                    tvLoginTitle.setText(activity.getString(R.string.login_label_online_mode_description));

                    CCEditText edCompanyCode = (CCEditText) activity.findViewById(Id.edCompanyCode);
                    AppCompatImageView imgIcon = (AppCompatImageView) edCompanyCode.findCachedViewById(Id.imgIcon);
                    Sdk27PropertiesKt.setImageResource(imgIcon, R.drawable.ic_domain_online);
                    ((CCEditText) activity.findViewById(Id.edCompanyCode)).setUseSubmitButton(false);
                    // Every view is looked up again by id, and each cast throws ClassCastException
                    // if the layout holds another view type under that id.
                    CCEditText edCompanyCode1 = (CCEditText) activity.findViewById(Id.edCompanyCode);
                    EditText edContent = (EditText) edCompanyCode1.findCachedViewById(Id.edContent);
                    edContent.setHint("nhahang");

                    ((CCEditText) activity.findViewById(Id.edCompanyCode)).setText(txtCompanyCode == null || txtCompanyCode.length() == 0
                            ? onlineDomain : (activity.getPresenter() != null ? activity.getPresenter().validateDomainFormat(txtCompanyCode) : null));
                    ((CCEditText) activity.findViewById(Id.edUserName)).setText(activity.getOnlineLoginInfo() != null ? activity.getOnlineLoginInfo().getUserName() : null);

                    TextView tvForgotPassword = (TextView) activity.findViewById(Id.tvForgotPassword);
                    // The forgot-password link is shown only in online mode and hidden again in
                    // offline mode.
                    ViewExtensionsKt.setVisible(tvForgotPassword);
                } else {
                    String offlineIpAddress = activity.getPresenter() != null ? activity.getPresenter().getSuggestDomainOffline() : null;
                    UserLoginInfo offlineInfo = activity.getOfflineLoginInfo();
                    // Unlike online mode, a saved offline code is displayed exactly as stored,
                    // with no format validation.
                    txtCompanyCode = offlineInfo != null ? offlineInfo.getCompanyCode() : null;

                    activity.setTitleResId(R.string.login_label_offline_mode_description);
                    TextView tvLoginTitle = (TextView) activity.findViewById(Id.tvLoginTitle);
                    tvLoginTitle.setText(activity.getString(R.string.login_label_offline_mode_description));

                    CCEditText edCompanyCode = (CCEditText) activity.findViewById(Id.edCompanyCode);
                    AppCompatImageView imgIcon = (AppCompatImageView) edCompanyCode.findCachedViewById(Id.imgIcon);
                    Sdk27PropertiesKt.setImageResource(imgIcon, R.drawable.ic_domain_offline);
                    ((CCEditText) activity.findViewById(Id.edCompanyCode)).setUseSubmitButton(true);
                    CCEditText edCompanyCode2 = (CCEditText) activity.findViewById(Id.edCompanyCode);
                    EditText edContent = (EditText) edCompanyCode2.findCachedViewById(Id.edContent);
                    edContent.setHint("192.168.15.100:42016");

                    ((CCEditText) activity.findViewById(Id.edCompanyCode)).setText(txtCompanyCode == null || txtCompanyCode.length() == 0
                            ? offlineIpAddress : txtCompanyCode);
                    ((CCEditText) activity.findViewById(Id.edUserName)).setText(activity.getOfflineLoginInfo() != null ? activity.getOfflineLoginInfo().getUserName() : null);
                    TextView tvForgotPassword = (TextView) activity.findViewById(Id.tvForgotPassword);
                    ViewExtensionsKt.setGone(tvForgotPassword);
                    // No address known yet: look for a cashier on the local network
                    if ((offlineIpAddress == null || offlineIpAddress.length() == 0) && (txtCompanyCode == null || txtCompanyCode.length() == 0)) {
                        // Discovery starts only when both the suggested address and the saved code
                        // are empty. For example, suggestion "" and saved code null start it,
                        // while a saved code alone prevents it.
                        new CashierFinder().startDiscovery(new CashierFinderListener(this));
                    }
                }

                ((CCEditText) activity.findViewById(Id.edCompanyCode)).refreshLayout();
            }
        } catch (Exception e) {
            // Logging here keeps an error in one view lookup from crashing the toggle callback.
            DeviceHelper.logException(e);
        }
    }
}
