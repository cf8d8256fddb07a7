/*
 * Holds a database version number and its list of scripts, which Gson fills from the JSON keys
 * Version and Scripts.
 */
package vn.com.cyretro.qlnh.obnodex.database.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DBVersion {
    @SerializedName("Version")
    public int version;

    @SerializedName("Scripts")
    public List<String> scripts;

    public List<String> getScripts() {
        return scripts;
    }

    public int getVersion() {
        return version;
    }
}
