/*
 * Gson type token that captures ArrayList<DBVersion>, so getType() keeps the element type when
 * JSON is parsed into a list; the manager it holds is only stored.
 */
package database.update;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.qlnh.obnodex.database.base.DBVersion;

public class DBVersionListToken extends TypeToken<ArrayList<DBVersion>> {
    public final database.update.DatabaseManager manager;

    public DBVersionListToken(DatabaseManager manager) {
        this.manager = manager;
    }
}
