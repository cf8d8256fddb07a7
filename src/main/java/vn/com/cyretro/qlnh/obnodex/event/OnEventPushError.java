/*
 * Wraps one non-null NotificationEvent value describing a push failure; the constructor rejects
 * null before storing it in the final field.
 */
package vn.com.cyretro.qlnh.obnodex.event;

import kotlin.jvm.internal.Intrinsics;

import app.kitchen.enums.NotificationEvent;

import org.jetbrains.annotations.NotNull;

public final class OnEventPushError
{
    @NotNull
    public final NotificationEvent ErrorType;

    @NotNull
    public final NotificationEvent getErrorType()
    {
        return this.ErrorType;
    }

    public OnEventPushError(@NotNull NotificationEvent ErrorType)
    {
        // Fails fast with an exception naming ErrorType, so the field is never left null.
        Intrinsics.checkNotNullParameter(ErrorType, "ErrorType");
        this.ErrorType = ErrorType;
    }
}
