/*
 * Holds the kitchen/bar send-time record for one reference: when items were first sent, when
 * everything was last served, a recall flag, the area and kitchen it applies to, and an EditMode
 * marker. Getters and setters read and write the public fields directly and do no checks.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import java.util.Date;

import libraries.sqlite.IEditMode;
import libraries.sqlite.IIgnoreAnnotation;

import org.jetbrains.annotations.Nullable;

/**
 * base Reference DateTime Send Kitchen Bar.
 */
public final class DateTimeSendKitchenBarReferenceBase {
    /**
     * None of this class's fields carries the primary-key annotation used by the other entities in
     * this package; this ID is a plain nullable String.
     */
    @Nullable
    public String DateTimeSendKitchenBarRefID;
    @Nullable
    public String RefID;
    /**
     * Both dates are null on a new object and are stored by reference. Nothing here requires
     * FirstSendDateTime to come before LastServeAllDateTime.
     */
    @Nullable
    public Date FirstSendDateTime;
    @Nullable
    public Date LastServeAllDateTime;
    /**
     * False on a new object; it changes only through setIsRecall or a direct field write.
     */
    public boolean IsRecall;
    @Nullable
    public String AreaServiceID;
    @Nullable
    public String KitchenID;
    //SQL
    @IEditMode
    @IIgnoreAnnotation
    public int EditMode;

    /**
     * @return the DateTimeSendKitchenBarRefID
     */
    @Nullable
    public final String getDateTimeSendKitchenBarRefID() {
        return DateTimeSendKitchenBarRefID;
    }

    /**
     * Uses the same case-only parameter naming as the other setters here; the bare name on the
     * left is the field, because Java is case-sensitive.
     */
    public final void setDateTimeSendKitchenBarRefID(@Nullable String dateTimeSendKitchenBarRefID) {
        DateTimeSendKitchenBarRefID = dateTimeSendKitchenBarRefID;
    }

    /**
     * @return the RefID
     */
    @Nullable
    public final String getRefID() {
        return RefID;
    }

    public final void setRefID(@Nullable String refID) {
        RefID = refID;
    }

    /**
     * @return the FirstSendDateTime
     */
    @Nullable
    public final Date getFirstSendDateTime() {
        return FirstSendDateTime;
    }

    public final void setFirstSendDateTime(@Nullable Date firstSendDateTime) {
        FirstSendDateTime = firstSendDateTime;
    }

    /**
     * @return the LastServeAllDateTime
     */
    @Nullable
    public final Date getLastServeAllDateTime() {
        return LastServeAllDateTime;
    }

    public final void setLastServeAllDateTime(@Nullable Date lastServeAllDateTime) {
        LastServeAllDateTime = lastServeAllDateTime;
    }

    /**
     * @return the IsRecall
     */
    public final boolean getIsRecall() {
        return IsRecall;
    }

    public final void setIsRecall(boolean isRecall) {
        IsRecall = isRecall;
    }

    /**
     * @return the AreaServiceID
     */
    @Nullable
    public final String getAreaServiceID() {
        return AreaServiceID;
    }

    public final void setAreaServiceID(@Nullable String areaServiceID) {
        AreaServiceID = areaServiceID;
    }

    /**
     * @return the KitchenID
     */
    @Nullable
    public final String getKitchenID() {
        return KitchenID;
    }

    public final void setKitchenID(@Nullable String kitchenID) {
        KitchenID = kitchenID;
    }

    /**
     * Returns the EditMode int, 0 on a new object.
     */
    public final int getEditMode() {
        return EditMode;
    }

    public final void setEditMode(int editMode) {
        EditMode = editMode;
    }
}
