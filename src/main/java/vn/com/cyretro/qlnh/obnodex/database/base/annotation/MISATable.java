/*
 * Marker annotation for classes, kept at run time so reflection can detect it; it carries no
 * values.
 */
package vn.com.cyretro.qlnh.obnodex.database.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface MISATable {
}
