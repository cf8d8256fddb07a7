package libraries.sqlite;

import java.util.Date;

/**
 * Converts dates to and from the text stored in the database.
 */
public interface IPaserDateTime {
    Date parserStringToDateTime(String value);

    Date parserStringToDate(String value);

    Date parserStringToDateTimeWithMinisecond(String value);

    String parserDateTimeToStringWithMinisecond(Date value);

    String parserDateTimeToString(Date value);

    String parserDateToString(Date value);
}
