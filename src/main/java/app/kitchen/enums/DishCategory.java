package app.kitchen.enums;

import org.jetbrains.annotations.NotNull;

/**
 * NONE uses -1, so it never collides with a real category code.
 */
public enum DishCategory {
    NONE(-1),
    APPETITE(1),//Món khai vị
    MAIN_DISH(2),//MÓN CHÍNH
    ADDITION_DISH(3),//MÓN THÊM
    DESSERT_DISH(4),//Món tráng miệng
    OTHER(5);//Khác

    public static final Companion Companion = new Companion();

    /** Static entry point that only delegates to Companion.fromValue, for Kotlin callers. */
    @NotNull
    public static DishCategory fromValue(int i) {
        return Companion.fromValue(i);
    }

    public int value;

    public final int getValue() {
        return this.value;
    }

    private DishCategory(int value) {
        this.value = value;
    }


    public static final class Companion {
        public Companion() {
        }

        /**
         * Codes 1 to 5 map to categories. All other codes, including 0 and -1, return NONE.
         */
        @NotNull
        public final DishCategory fromValue(int i) {
            if (i == 1) {
                return APPETITE;
            }
            if (i == 2) {
                return MAIN_DISH;
            }
            if (i == 3) {
                return ADDITION_DISH;
            }
            if (i == 4) {
                return DESSERT_DISH;
            }
            return i != 5 ? NONE : OTHER;
        }

    }
}
