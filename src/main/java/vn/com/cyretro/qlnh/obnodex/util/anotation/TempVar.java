/*
 * Runtime-retained marker for fields with no members, so reflection can find the marked fields.
 */
package vn.com.cyretro.qlnh.obnodex.util.anotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TempVar {
}
