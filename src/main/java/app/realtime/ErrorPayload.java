package app.realtime;

public final class ErrorPayload {
    /**
     * Returns 0 when the JSON carried no value for the field.
     */
    public final int getErrorType() {
        return this.a;
    }

    // Gson binds this field by its name
    public int a;
}
