/*
 * Declares getters and setters for the creator, the modifier and their dates, plus a setter for an
 * integer edit mode that has no matching getter.
 */
package vn.com.cyretro.qlnh.obnodex.database.base;

import java.util.Date;

public interface IObjectDAOBase {

    String getCreatedBy();

    String getModifiedBy();

    Date getCreatedDate();

    Date getModifiedDate();

    void setCreatedBy(String createdBy);

    void setCreatedDate(Date createdDate);

    void setModifiedBy(String modifiedBy);

    void setModifiedDate(Date modifiedDate);

    void setEditMode(int editMode);
}
