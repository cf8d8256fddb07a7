/*
 * Item kinds stored as int codes, with a reverse lookup that exists only on the companion and not
 * as a static method of the enum.
 */
package app.kitchen.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public enum ItemType {
    DISH(1),
    DISH_BY_MATERIAL(2),
    DISH_BY_GROUP(3),
    COMBO(4),
    DRINK_BOTTLED(5),
    CONCOCTION(6),
    OTHER(7),
    MATERIAL(8),
    OTHER_DIFFERENT(9),
    DRINK_BY_GROUP(10),
    DRINK(-1),
    SET(13);

    public static final Companion Companion = new Companion(null);
    public int type;

    ItemType(int i) {
        this.type = i;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Changes the code on the shared constant for every user; fromType matches fixed numbers and
     * does not read it.
     */
    public final void setType(int i) {
        this.type = i;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final ItemType fromType(int i) {
            // 13 gives SET and 1 to 10 give their own constants; any other code, including -1, 11
            // or 12, falls through to DRINK.
            return i != 13 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? i != 8 ? i != 9 ? i != 10 ? ItemType.DRINK : ItemType.DRINK_BY_GROUP : ItemType.OTHER_DIFFERENT : ItemType.MATERIAL : ItemType.OTHER : ItemType.CONCOCTION : ItemType.DRINK_BOTTLED : ItemType.COMBO : ItemType.DISH_BY_GROUP : ItemType.DISH_BY_MATERIAL : ItemType.DISH : ItemType.SET;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
