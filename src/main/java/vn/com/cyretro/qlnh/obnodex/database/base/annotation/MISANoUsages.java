package vn.com.cyretro.qlnh.obnodex.database.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a DAO class whose table the sync download skips (SynchronizeRepository.getDao).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface MISANoUsages {
}
