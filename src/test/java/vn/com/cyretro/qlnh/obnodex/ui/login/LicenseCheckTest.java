/*
 * Drives LoginActivity's presenter through the licence check and device registration, with a proxy
 * in place of its model. The proxy keeps the callbacks it is handed, so each test can answer them
 * as the server would. answer starts a check for branch B1 and feeds back a response built from
 * license and branch. The tests then read the dialog, message or toast the activity shows, and
 * count in accepted how often the continuation ran. The main looper is advanced by hand after each
 * step, so posted UI work runs before anything is read.
 */
package vn.com.cyretro.qlnh.obnodex.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.kitchen.enums.ConnectionMode2;
import app.login.callbacks.LoginPresenter;
import app.ui.dialog.InputTextDialog;
import database.update.DatabaseManager;
import io.reactivex.disposables.Disposables;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.model.BranchWithDevice;
import vn.com.cyretro.qlnh.obnodex.model.LicenseGerData;
import vn.com.cyretro.qlnh.obnodex.model.UserInfo;
import vn.com.cyretro.qlnh.obnodex.model.request.RegisterDeviceInfoParam;
import vn.com.cyretro.qlnh.obnodex.model.response.LicenseGerResponse;
import vn.com.cyretro.qlnh.obnodex.model.response.RegisterDeviceResponse;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.ICallbackCheckLicenseResponse;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.IRegisterDeviceCallback;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

/** The licence answer's branches, from LoginActivity's presenter to its dialogs; the model only records calls. */
@RunWith(RobolectricTestRunner.class)
public class LicenseCheckTest {
    private LoginActivity activity;
    private LoginPresenter presenter;
    /**
     * Callback from the last checkLicenseDevice call on the model; it is replaced on each check.
     */
    private ICallbackCheckLicenseResponse licenceAnswer;
    private IRegisterDeviceCallback registerAnswer;
    /**
     * Parameter of the last registerDevice call; its data is the JSON the presenter built.
     */
    private RegisterDeviceInfoParam registered;
    /**
     * How many times a continuation passed to the presenter has run.
     */
    private int accepted;

    /**
     * Before and after each test, the database is closed and its singleton cleared, so every
     * activity opens a new handle.
     */
    @Before
    @After
    public void freshDatabaseHandle() {
        DatabaseManager.getInstance().closeDatabase();
        DatabaseManager.instance = null;
    }

    @Before
    public void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        presenter = (LoginPresenter) activity.getPresenter();
        // The proxy matches calls by method name and takes callbacks by argument position: the
        // sixth argument of checkLicenseDevice, and the third and fourth of registerDevice. Any
        // call returns an empty Disposable.
        presenter.model = (LoginContract.IModel) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {LoginContract.IModel.class}, (proxy, method, args) -> {
                    if (method.getName().equals("checkLicenseDeviceManager")) {
                        licenceAnswer = (ICallbackCheckLicenseResponse) args[5];
                    } else if (method.getName().equals("registerDevice")) {
                        registered = (RegisterDeviceInfoParam) args[2];
                        registerAnswer = (IRegisterDeviceCallback) args[3];
                    }
                    return Disposables.empty();
                });
        // Presenter state set before any check or registration runs.
        presenter.setMUserInfo(new UserInfo());
        presenter.setMCompanyCode("127.0.0.1:8080");
        presenter.setMUserName("admin");
    }

    @Test
    public void unregisteredDeviceAsksForANameAndRegistersIt() {
        // B1, the branch asked about, has device status 0, while B2 has 2. The entry used is the
        // one whose BranchID matches, as the registered BranchID below shows, and its status 0
        // brings up the name dialog.
        answer(ConnectionMode2.ONLINE, true, 0, license(branch("B2", 2), branch("B1", 0)));
        View dialog = ((InputTextDialog) activity.getSupportFragmentManager().findFragmentByTag("InputTextDialog")).requireView();
        assertEquals(activity.getString(R.string.register_dialog_title), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        ((CCEditText) dialog.findViewById(R.id.edtText)).setText("Grill tablet");
        dialog.findViewById(R.id.btnAccept).performClick();
        idle();
        assertTrue(registered.getData(), registered.getData().contains("\"DeviceName\":\"Grill tablet\""));
        assertTrue(registered.getData(), registered.getData().contains("\"BranchID\":\"B1\""));
        // The registration has only been sent, not answered, so the continuation has not run.
        assertEquals(0, accepted);
    }

    @Test
    public void pendingOrDeletedDeviceStopsWithTheWaitingMessage() {
        // Statuses 1 and 3 both show the waiting message, even with success false in offline mode.
        for (int status : new int[] {1, 3}) {
            answer(ConnectionMode2.OFFLINE, false, 0, license(branch("B1", status)));
            assertEquals(activity.getString(R.string.license_wating_active_message), shownMessage());
        }
        assertEquals(0, accepted);
    }

    /** An active device continues, and so does every answer the check cannot read: it fails open. */
    @Test
    public void activeDeviceAndUnreadableAnswersContinue() {
        // Each of the eight answers below runs the continuation once: status 2, the error
        // callback, success false, a nonzero error type, null data, an empty branch list, a list
        // without B1, and text that is not JSON.
        answer(ConnectionMode2.ONLINE, true, 0, license(branch("B1", 2)));
        presenter.checkLicenseDevice("B1", ConnectionMode2.OFFLINE, "127.0.0.1:8080", () -> accepted++);
        licenceAnswer.onError();
        answer(ConnectionMode2.ONLINE, false, 0, license(branch("B1", 0)));
        answer(ConnectionMode2.OFFLINE, true, 1, license(branch("B1", 0)));
        answer(ConnectionMode2.ONLINE, true, 0, null);
        answer(ConnectionMode2.ONLINE, true, 0, license());
        answer(ConnectionMode2.ONLINE, true, 0, license(branch("B9", 0)));
        answer(ConnectionMode2.ONLINE, true, 0, "not json");
        assertEquals(8, accepted);
        // None of them leaves the name dialog or an info dialog showing.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("InputTextDialog"));
        assertNull(activity.getInfoDialog());
    }

    @Test
    public void registrationAnswers() {
        // The same callback is answered four times in a row. Only the first answer, successful and
        // active, runs the continuation.
        presenter.registerDevice(ConnectionMode2.ONLINE, new LicenseGerResponse(), branch("B1", 0), "Bar", () -> accepted++);
        registerAnswer.onSuccess(registration(true, true, 0));
        assertEquals(1, accepted);
        registerAnswer.onSuccess(registration(true, false, 0));
        assertEquals(activity.getString(R.string.license_register_device_add_success), shownMessage());
        // Error type 131 gives the duplicate-name message, filled with the device name passed to
        // registerDevice.
        registerAnswer.onSuccess(registration(false, false, 131));
        assertEquals(activity.getString(R.string.license_register_warning_duplicate_name, "Bar"), shownMessage());
        ShadowToast.reset();
        // Error type 130 gets the generic message, shown as a toast.
        registerAnswer.onSuccess(registration(false, false, 130));
        assertEquals(activity.getString(R.string.common_msg_something_were_wrong),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());
        assertEquals(1, accepted);
    }

    /** Starts the presenter's licence check for branch B1 and gives it the server's answer. */
    private void answer(ConnectionMode2 mode, boolean success, int errorType, String data) {
        // The check must start first: the proxy captures licenceAnswer only during this call, and
        // onSuccess then runs on that capture.
        presenter.checkLicenseDevice("B1", mode, "127.0.0.1:8080", () -> accepted++);
        LicenseGerResponse response = new LicenseGerResponse();
        response.setSuccess(success);
        response.setErrorType(errorType);
        response.setData(data);
        licenceAnswer.onSuccess(response);
        idle();
    }

    /**
     * Builds the licence data string that the response carries, serialised with the app's shared
     * Gson. With no arguments the branch list is empty.
     */
    private static String license(BranchWithDevice... branches) {
        LicenseGerData data = new LicenseGerData();
        data.setListBranchWithDevice(Arrays.asList(branches));
        return GsonHelper.getSharedGson().toJson(data);
    }

    private static BranchWithDevice branch(String id, int deviceStatus) {
        BranchWithDevice branch = new BranchWithDevice();
        branch.setBranchID(id);
        branch.setDeviceStatus(deviceStatus);
        return branch;
    }

    /**
     * A registration answer reaches the callback as a JSON string, built here from a
     * RegisterDeviceResponse.
     */
    private static String registration(boolean success, boolean active, int errorType) {
        RegisterDeviceResponse response = new RegisterDeviceResponse();
        response.setSuccess(success);
        response.setIsActived(active);
        response.setErrorType(errorType);
        return GsonHelper.getSharedGson().toJson(response);
    }

    /**
     * Lets the main looper run, then reads the message of the activity's info dialog. It throws if
     * no info dialog is showing.
     */
    private String shownMessage() {
        idle();
        return ((TextView) activity.getInfoDialog().requireView().findViewById(R.id.tvMessage)).getText().toString();
    }

    /**
     * Runs main-looper tasks due within the next 100 ms of the paused clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
