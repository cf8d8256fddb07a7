/*
 * Wraps one nullable PostData string behind a plain getter and setter.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import org.jetbrains.annotations.Nullable;

public final class PUPostDataParam {
    @Nullable
    public String PostData;

    @Nullable
    public final String getPostData() {
        return PostData;
    }

    public final void setPostData(@Nullable String str) {
        PostData = str;
    }

}
