/*
 * Shows an info dialog with two close controls and a WebView that renders an HTML asset. Before
 * display, every occurrence of supportUrl in that HTML is replaced with a URL built from the
 * WEBSITE_SUPPORT entry of SupportInfo.getSupportInfo(). initData wires both buttons first and
 * then loads the page inside a try block, so a failure while loading leaves the buttons working
 * and is only logged. Views come from findCachedViewById, whose per-id cache is cleared in
 * onDestroyView.
 */
package app.ui.dialog;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseDialogFragment;
import app.format.ViewExtensionsKt;
import app.kitchen.dispatch.SupportInfo;
import app.res.ids.Id;
import app.util.DeviceHelper;
import app.FireBaseTracker;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.CCIconButton;

public final class InfoDialog extends BaseDialogFragment {

    /**
     * Text searched for in the asset HTML; the replace call passes ignoreCase false, so it must
     * match exactly.
     */
    @NotNull
    public final String supportUrl = "http://www.sample.example";
    /**
     * Key looked up in the SupportInfo.getSupportInfo() map to get the host part of the
     * replacement URL.
     */
    @NotNull
    public final String websiteKey = "WEBSITE_SUPPORT";
    public HashMap viewCache;

    @Override
    public void initData() {

        CCIconButton ccBtnAccept = (CCIconButton) findCachedViewById(Id.ccBtnAccept);
        if (ccBtnAccept != null) {
            ViewExtensionsKt.onClickDisable1s(ccBtnAccept, new DismissClickAction(this));
        }

        AppCompatImageView ivClose = (AppCompatImageView) findCachedViewById(Id.ivClose);
        if (ivClose != null) {
            ViewExtensionsKt.onClickDisable1s(ivClose, new DismissCancelAction(this));
        }

        // Any exception here is caught below and logged, including a missing WebView failing the
        // not-null checks. The dialog then stays open with whatever was already set.
        try {
            WebView webView = (WebView) findCachedViewById(Id.wbContent);
            Intrinsics.checkNotNullExpressionValue(webView, "wbContent");
            if (webView.getSettings() != null) {
                webView = (WebView) findCachedViewById(Id.wbContent);
                Intrinsics.checkNotNullExpressionValue(webView, "wbContent");
                WebSettings settings = webView.getSettings();
                Intrinsics.checkNotNullExpressionValue(settings, "wbContent.settings");
                // The default text encoding becomes UTF-8 only when the settings object exists.
                settings.setDefaultTextEncodingName(Charset.forName("UTF-8").toString());
            }

            // The asset file name comes from a string resource, so which HTML is shown follows
            // that resource.
            String strContentInfoHTML = SupportInfo.readAssetText(this.getString(R.string.about_label_introduction_html_file_name));
            webView = (WebView) this.findCachedViewById(Id.wbContent);
            Intrinsics.checkNotNullExpressionValue(strContentInfoHTML, "strContentInfoHTML");
            String oldUrl = this.supportUrl;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            Object[] formatArgs = new Object[]{SupportInfo.getSupportInfo().get(this.websiteKey)};
            String newUrl = String.format("http://www.%s", Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(newUrl, "java.lang.String.format(format, *args)");
            // Loads the rewritten HTML as a string, declared as UTF-8 text/html, with no base URL
            // and no history URL.
            webView.loadDataWithBaseURL((String) null, StringsKt.replace(strContentInfoHTML, oldUrl, newUrl, false), "text/html; charset=utf-8", "UTF-8", (String) null);
            webView = (WebView) this.findCachedViewById(Id.wbContent);
            Intrinsics.checkNotNullExpressionValue(webView, "wbContent");
            WebSettings webSettings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue(webSettings, "wbContent.settings");
            // Cache mode 2 is WebSettings.LOAD_NO_CACHE, and layer type 1 on the next line is
            // View.LAYER_TYPE_SOFTWARE, so the page is drawn in software.
            webSettings.setCacheMode(2);
            ((WebView) this.findCachedViewById(Id.wbContent)).setLayerType(1, null);
            // The screen is reported to the Firebase tracker only while the fragment is attached
            // to an activity.
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                FireBaseTracker.Companion.getInstance().setCurrentScreen(activity, "Dialog info KDS", "Dialog info KDS");
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }


    }

    @Override
    public int getDialogWidth() {
        FragmentActivity it = this.getActivity();
        // 55% of the screen width, or of 400 when detached: a 1080-wide screen gives 594, and no
        // activity gives 220.
        double d = it != null ? ViewExtensionsKt.getWidthScreen(it) : 400;
        double widthScreen = d;
        d = 0.55;
        Double.isNaN(widthScreen);
        return MathKt.roundToInt(widthScreen * d);
    }

    /**
     * Caches each looked-up view per id; returns null while there is no root view, and a cached
     * null is searched again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache so views of the destroyed hierarchy are never handed out later.
        this.releaseView();
    }

    @Override
    public void releaseView() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }
    @Override
    public void initView(@NotNull View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
    }
    @Override
    public void initListeners() {
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_info_kds;
    }
}
