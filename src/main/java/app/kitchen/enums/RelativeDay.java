/*
 * Today, yesterday and two days ago carry codes 1 to 3, and each resolves to a localized label
 * from Android string resources.
 */
package app.kitchen.enums;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;

public enum RelativeDay {
    Today(1),
    Yesterday(2),
    TwodayAgo(3);

    public static final Companion Companion = new Companion();

    public final int value;

    public final int getValue() {
        return this.value;
    }

    private RelativeDay(int i) {
        this.value = i;
    }

    /**
     * Chooses the label by the numeric code: 1 gives time_today, 2 gives time_yesterday, 3 gives
     * time_Two_day_Ago, and any other value falls back to time_today. Each call reads the
     * resources of the given Context, so the text follows that context's current locale.
     */
    @NotNull
    public final String getStringResource(@NotNull Context context) {
        int i = value;
        if (i == 1) {
            String string = context.getResources().getString(R.string.time_today);
            return string;
        } else if (i != 2) {
            if (i != 3) {
                String string2 = context.getResources().getString(R.string.time_today);
                return string2;
            }
            String string3 = context.getResources().getString(R.string.time_Two_day_Ago);
            return string3;
        } else {
            String string4 = context.getResources().getString(R.string.time_yesterday);
            return string4;
        }
    }

    public static final class Companion {
        public Companion() {
        }

    }
}
