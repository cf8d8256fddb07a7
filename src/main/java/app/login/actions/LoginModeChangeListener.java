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

/**
 * Switches the login form between online and offline mode when the mode toggle changes; value 0
 * selects the online form.
 */
public final class LoginModeChangeListener implements ToggleButton.OnValueChangedListener {
    public final LoginActivity activity;

    public LoginModeChangeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int value) {
        try {
            // Acts only when no server type is stored yet or the value differs, so picking the
            // current mode again leaves the form untouched.
            if (LoginActivity.getServerType(activity) == null || value != LoginActivity.getServerType(activity)) {
                // Stored before any view is touched, so if a later step throws, the new mode stays
                // stored and a repeat of the same value does nothing.
                LoginActivity.setServerType(activity, value);
                String txtCompanyCode;
                // Value 0 is the online mode, any other value the offline mode
                if (value == 0) {
                    // With no presenter there is no suggested domain, and the field can end up
                    // with null text.
                    String onlineDomain = LoginActivity.getPresenterFor(activity) != null ? LoginActivity.getPresenterFor(activity).getSuggestDomainOnline() : null;
                    UserLoginInfo onlineInfo = LoginActivity.getOnlineLoginInfo(activity);
                    txtCompanyCode = onlineInfo != null ? onlineInfo.getCompanyCode() : null;

                    LoginActivity.setTitleResId(activity, R.string.login_label_online_mode_description);
                    TextView tvLoginTitle = (TextView) activity.findViewCached(Id.tvLoginTitle);
                    tvLoginTitle.setText(activity.getString(R.string.login_label_online_mode_description));

                    CCEditText edCompanyCode = (CCEditText) activity.findViewCached(Id.edCompanyCode);
                    AppCompatImageView imgIcon = (AppCompatImageView) edCompanyCode.getCachedView(Id.imgIcon);
                    Sdk27PropertiesKt.setImageResource(imgIcon, R.drawable.ic_domain_online);
                    ((CCEditText) activity.findViewCached(Id.edCompanyCode)).setUseSubmitButton(false);
                    // Field text below: a stored company code goes through validateDomainFormat,
                    // while an empty or missing one falls back to the suggested online domain.
                    // With no presenter, a stored code yields null.
                    CCEditText edCompanyCode1 = (CCEditText) activity.findViewCached(Id.edCompanyCode);
                    EditText edContent = (EditText) edCompanyCode1.getCachedView(Id.edContent);
                    edContent.setHint("nhahang");

                    ((CCEditText) activity.findViewCached(Id.edCompanyCode)).setText(txtCompanyCode == null || txtCompanyCode.length() == 0
                            ? onlineDomain : (LoginActivity.getPresenterFor(activity) != null ? LoginActivity.getPresenterFor(activity).validateDomainFormat(txtCompanyCode) : null));
                    ((CCEditText) activity.findViewCached(Id.edUserName)).setText(LoginActivity.getOnlineLoginInfo(activity) != null ? LoginActivity.getOnlineLoginInfo(activity).getUserName() : null);

                    TextView tvForgotPassword = (TextView) activity.findViewCached(Id.tvForgotPassword);
                    // The forgot-password link appears only in online mode.
                    ViewExtensionsKt.setVisible(tvForgotPassword);
                } else {
                    String offlineIpAddress = LoginActivity.getPresenterFor(activity) != null ? LoginActivity.getPresenterFor(activity).getSuggestDomainOffline() : null;
                    UserLoginInfo offlineInfo = LoginActivity.getOfflineLoginInfo(activity);
                    txtCompanyCode = offlineInfo != null ? offlineInfo.getCompanyCode() : null;

                    LoginActivity.setTitleResId(activity, R.string.login_label_offline_mode_description);
                    TextView tvLoginTitle = (TextView) activity.findViewCached(Id.tvLoginTitle);
                    tvLoginTitle.setText(activity.getString(R.string.login_label_offline_mode_description));

                    CCEditText edCompanyCode = (CCEditText) activity.findViewCached(Id.edCompanyCode);
                    AppCompatImageView imgIcon = (AppCompatImageView) edCompanyCode.getCachedView(Id.imgIcon);
                    Sdk27PropertiesKt.setImageResource(imgIcon, R.drawable.ic_domain_offline);
                    ((CCEditText) activity.findViewCached(Id.edCompanyCode)).setUseSubmitButton(true);
                    // Field text below: a stored offline code is used as is, while an empty or
                    // missing one falls back to the suggested offline address.
                    CCEditText edCompanyCode2 = (CCEditText) activity.findViewCached(Id.edCompanyCode);
                    EditText edContent = (EditText) edCompanyCode2.getCachedView(Id.edContent);
                    edContent.setHint("192.168.15.100:42016");

                    ((CCEditText) activity.findViewCached(Id.edCompanyCode)).setText(txtCompanyCode == null || txtCompanyCode.length() == 0
                            ? offlineIpAddress : txtCompanyCode);
                    ((CCEditText) activity.findViewCached(Id.edUserName)).setText(LoginActivity.getOfflineLoginInfo(activity) != null ? LoginActivity.getOfflineLoginInfo(activity).getUserName() : null);
                    TextView tvForgotPassword = (TextView) activity.findViewCached(Id.tvForgotPassword);
                    ViewExtensionsKt.setGone(tvForgotPassword);
                    // No address known yet: look for a cashier on the local network
                    if ((offlineIpAddress == null || offlineIpAddress.length() == 0) && (txtCompanyCode == null || txtCompanyCode.length() == 0)) {
                        // The finder reports back through a listener that holds this object.
                        new CashierFinder().startDiscovery(new CashierFinderListener(this));
                    }
                }

                ((CCEditText) activity.findViewCached(Id.edCompanyCode)).refreshLayout();
            }
        } catch (Exception e) {
            // Any exception is only logged, so the toggle itself never fails.
            DeviceHelper.logException(e);
        }
    }
}
