/*
 * Marks a field with a flag readable by reflection at run time; the flag is false unless set.
 */
package vn.com.cyretro.qlnh.obnodex.database.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface IPrimaryKeyAnnotation {
    boolean isPrimaryKey() default false;
}
