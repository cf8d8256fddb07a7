/*
 * Subclassing TypeToken fixes ArrayList<ServerIP> as its generic type, which Gson needs to rebuild
 * the cached JSON list.
 */
package ui.scanip.view;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.qlnh.obnodex.model.ServerIP;

public class ServerListTypeToken extends TypeToken<ArrayList<ServerIP>> {
    public final ScanIpDialog dialog;

    public ServerListTypeToken(ScanIpDialog dialog) {
        this.dialog = dialog;
    }
}
