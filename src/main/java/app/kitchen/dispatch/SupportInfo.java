/*
 * Builds the support contact map for the app's national locale and reads asset text files.
 * getSupportInfo finds the AppLocale whose value equals the stored national language, then picks
 * that locale's contact set and hands it to buildSupportInfo. buildSupportInfo assembles the
 * fixed-order map, and readAssetText is an independent helper that returns an asset's text.
 */
package app.kitchen.dispatch;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;

import app.kitchen.enums.AppLocale;
import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLNational;
import vn.com.cyretro.qlnh.obnodex.model.National;

public class SupportInfo {
    public static LinkedHashMap<String, String> getSupportInfo() {
        // OTHER stays in effect when no national record exists, when no locale value matches the
        // language, or when the lookup throws.
        AppLocale locale = AppLocale.OTHER;
        try {
            National national = DLNational.getInstance().getNational();
            if (national != null) {
                // The enum values are scanned in declaration order, and the first one whose value
                // equals the language is used.
                for (AppLocale current : AppLocale.values()) {
                    if (TextUtils.equals(current.getValue(), national.getLanguage())) {
                        locale = current;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A failed lookup is only logged, and the contact data then falls back to the OTHER
            // set.
            DeviceHelper.logException(e);
        }
        // ENGLISH and OTHER get identical contact data. The default branch handles any AppLocale
        // constant not listed here and labels it with OTHER's value.
        switch (locale) {
            case GERMANY:
                return buildSupportInfo(locale.getValue(), "support@partner-de.example", "+49 030 00000000", "pos-de.example", "http://help.pos.example/de/categories/kitchen-bar/");
            case MYANMAR:
                return buildSupportInfo(locale.getValue(), "support@partner-mm.example", "+95 900 000 0000", "pos-mm.example", "http://help.pos.example/en/categories/kitchen-bar/");
            case ENGLISH:
                return buildSupportInfo(locale.getValue(), "sales@vendor.example", "10000000", "pos.example", "http://help.pos.example/en/categories/kitchen-bar/");
            case VIETNAMESE:
                return buildSupportInfo(locale.getValue(), "support@vendor.example", "10000000", "pos-vn.example", "http://help.pos.example/vi/categories/kitchen-bar/");
            case OTHER:
                return buildSupportInfo(locale.getValue(), "sales@vendor.example", "10000000", "pos.example", "http://help.pos.example/en/categories/kitchen-bar/");
            default:
                return buildSupportInfo(AppLocale.OTHER.getValue(), "sales@vendor.example", "10000000", "pos.example", "http://help.pos.example/en/categories/kitchen-bar/");

        }
    }

    /**
     * Returns a map with exactly five keys in a fixed insertion order, so iterating it always
     * yields national, email, telephone, website, then help link. Null arguments are stored as
     * null values.
     */
    public static LinkedHashMap<String, String> buildSupportInfo(String support, String emailSupport, String telSupport, String websiteSupport, String helpLinkSupport) {
        LinkedHashMap<String, String> supportInfo = new LinkedHashMap<>();
        supportInfo.put("NATIONAL_SUPPORT", support);
        supportInfo.put("EMAIL_SUPPORT", emailSupport);
        supportInfo.put("TEL_SUPPORT", telSupport);
        supportInfo.put("WEBSITE_SUPPORT", websiteSupport);
        supportInfo.put("HELP_LINK_SUPPORT", helpLinkSupport);
        return supportInfo;
    }

    /**
     * Reads an asset as UTF-8, one line at a time, and joins the lines with no separators. For
     * example, an asset holding "ab\ncd" returns "abcd".
     */
    public static String readAssetText(String assetFileName) {
        StringBuilder buf = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(App.getAppContext().getAssets().open(assetFileName), "UTF-8"));
            while (true) {
                String str = br.readLine();
                // readLine returns null at end of stream, which ends the loop.
                if (str == null) {
                    break;
                }
                buf.append(str);
            }
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e2) {
                    DeviceHelper.logException(e2);
                }
            }
            return buf.toString();
        } catch (Exception e) {
            DeviceHelper.logException(e);
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e4) {
                    DeviceHelper.logException(e4);
                }
            }
        } catch (Throwable th) {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e2) {
                    DeviceHelper.logException(e2);
                }
            }
            throw th;
        }
        // On a read error the text read so far is returned
        return buf.toString();
    }
}
