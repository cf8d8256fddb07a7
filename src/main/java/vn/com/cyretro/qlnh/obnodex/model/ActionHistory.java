/*
 * Plain mutable record of one action entry: who created and modified it and when, an int action
 * type, a reference date, a String content payload and kitchen, area service and sender
 * identifiers. Every field is public and also has a matching getter and setter, so direct writes
 * and setter calls change the same state. No constructor is declared, so a new instance starts
 * with every reference null and ActionType at 0.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public final class ActionHistory
{
    /**
     * Date values are mutable and handed out by reference, so changing a returned Date also
     * changes this record.
     */
    @Nullable public Date CreatedDate;
    @Nullable public String CreatedBy;
    @Nullable public Date ModifiedDate;
    @Nullable public String ModifiedBy;
    @Nullable public String ActionHistoryID;
    /**
     * A primitive int, so it cannot be absent; an unset value reads as 0, which cannot be told
     * apart from an explicit 0.
     */
    public int ActionType;
    @Nullable public Date RefDate;
    /**
     * Kept as an unparsed String; nothing here interprets its format.
     */
    @Nullable public String DataContent;
    @Nullable public String KitchenID;
    @Nullable public String AreaServiceID;
    @Nullable public String SenderName;

    @Nullable
    public final Date getCreatedDate()
    {
        return this.CreatedDate;
    }

    public final void setCreatedDate(@Nullable Date createdDate)
    {
        this.CreatedDate = createdDate;
    }

    @Nullable
    public final String getCreatedBy()
    {
        return this.CreatedBy;
    }

    public final void setCreatedBy(@Nullable String createdBy)
    {
        this.CreatedBy = createdBy;
    }

    @Nullable
    public final Date getModifiedDate()
    {
        return this.ModifiedDate;
    }

    public final void setModifiedDate(@Nullable Date modifiedDate)
    {
        this.ModifiedDate = modifiedDate;
    }

    @Nullable
    public final String getModifiedBy()
    {
        return this.ModifiedBy;
    }

    public final void setModifiedBy(@Nullable String modifiedBy)
    {
        this.ModifiedBy = modifiedBy;
    }

    @Nullable
    public final String getActionHistoryID()
    {
        return this.ActionHistoryID;
    }

    public final void setActionHistoryID(@Nullable String actionHistoryID)
    {
        this.ActionHistoryID = actionHistoryID;
    }

    public final int getActionType()
    {
        return this.ActionType;
    }

    /**
     * Stores any int unchecked; no range is enforced here.
     */
    public final void setActionType(int actionType)
    {
        this.ActionType = actionType;
    }

    @Nullable
    public final Date getRefDate()
    {
        return this.RefDate;
    }

    public final void setRefDate(@Nullable Date refDate)
    {
        this.RefDate = refDate;
    }

    @Nullable
    public final String getDataContent()
    {
        return this.DataContent;
    }

    public final void setDataContent(@Nullable String dataContent)
    {
        this.DataContent = dataContent;
    }

    @Nullable
    public final String getKitchenID()
    {
        return this.KitchenID;
    }

    public final void setKitchenID(@Nullable String kitchenID)
    {
        this.KitchenID = kitchenID;
    }

    @Nullable
    public final String getAreaServiceID()
    {
        return this.AreaServiceID;
    }

    public final void setAreaServiceID(@Nullable String areaServiceID)
    {
        this.AreaServiceID = areaServiceID;
    }

    @Nullable
    public final String getSenderName()
    {
        return this.SenderName;
    }

    public final void setSenderName(@Nullable String senderName)
    {
        this.SenderName = senderName;
    }
}
