/*
 * Turns a Date into the string that genericContentValues stores for Date fields and ModifiedDate.
 */
package vn.com.cyretro.qlnh.obnodex.database.base;

import java.util.Date;

public interface IParserDateString {
    String parserStringToDateTime(Date date);
}
