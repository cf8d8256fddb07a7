package vn.com.cyretro.qlnh.obnodex.base.anotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description: Đánh dấu các biến, field trong code để đánh dấu các cái cần hoàn thiện sau
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.TYPE })
@Documented
public @interface MISADraftField {
}
