/*
 * Gson target that holds only the server's "ErrorType" integer, which PushErrorTask reads.
 */
package app.realtime;

import com.google.gson.annotations.SerializedName;

public final class ErrorPayload {
    public final int getErrorType() {
        return this.a;
    }

    @SerializedName("ErrorType")
    public int a;
}
