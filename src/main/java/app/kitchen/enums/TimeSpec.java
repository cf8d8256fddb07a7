/*
 * Time specifications are modeled as subclasses of an abstract base that has no members: an
 * amount, a count, a rate, a Date for OnDate and AtTime, plus the value-free Now and Unlimited.
 * Each subclass only stores the value passed to its constructor, so telling kinds apart takes an
 * instanceof check.
 */
package app.kitchen.enums;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public abstract class TimeSpec {
    public TimeSpec() {
    }

    public static final class Amount extends TimeSpec {
        public final double amount;

        public Amount(double d) {
            super();
            this.amount = d;
        }

        public final double getAmount() {
            return this.amount;
        }
    }

    public static final class Count extends TimeSpec {
        public final int count;

        public Count(int i) {
            super();
            this.count = i;
        }

        public final int getCount() {
            return this.count;
        }
    }

    /**
     * Carries no data, so instances are interchangeable; equals is identity, so compare by type.
     */
    public static final class Now extends TimeSpec {
        public Now() {
            super();
        }
    }

    public static final class OnDate extends TimeSpec {
        @NotNull
        public final Date date;

        /**
         * The Date reference is stored as given, so later changes to that Date object show through
         * getDate().
         */
        public OnDate(@NotNull Date date2) {
            super();
            this.date = date2;
        }

        @NotNull
        public final Date getDate() {
            return this.date;
        }
    }

    public static final class Rate extends TimeSpec {
        public final double rate;

        public Rate(double d) {
            super();
            this.rate = d;
        }

        public final double getRate() {
            return this.rate;
        }
    }

    public static final class AtTime extends TimeSpec {
        @NotNull
        public final Date time;

        /**
         * As with OnDate, the Date is held by reference, not copied.
         */
        public AtTime(@NotNull Date date) {
            super();
            this.time = date;
        }

        @NotNull
        public final Date getTime() {
            return this.time;
        }
    }

    public static final class Unlimited extends TimeSpec {
        public Unlimited() {
            super();
        }
    }
}
