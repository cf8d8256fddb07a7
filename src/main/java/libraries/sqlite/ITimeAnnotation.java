package libraries.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Chooses how a Date field is written: date only, date-time, or date-time with milliseconds.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ITimeAnnotation {
    boolean isDateTime() default true;

    boolean isHaveMilisecond() default false;
}
