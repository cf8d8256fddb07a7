/*
 * Wraps a double amount and, through Factory, adds or divides two doubles by way of BigDecimal so
 * the result avoids binary rounding noise.
 */
package app.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import org.jetbrains.annotations.NotNull;

public final class Amount {
    public static final Factory factory = new Factory();

    public double value;

    public final double getValue() {
        return this.value;
    }

    public Amount(double value) {
        this.value = value;
    }

    public static final class Factory {
        public Factory() {
        }

        @NotNull
        public final Amount add2(double a, double b) {
            // BigDecimal.valueOf uses each double's shortest decimal string, so add2(0.1, 0.2)
            // holds 0.3 instead of 0.30000000000000004.
            return this.of(BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue());
        }

        @NotNull
        public final Amount divide2(double a, double b) {
            // Division keeps 16 significant digits rounding half up, so divide2(1, 3) gives
            // 0.3333333333333333; a zero divisor throws ArithmeticException.
            return this.of(BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), this.getMathContext()).doubleValue());
        }

        public final Amount of(double value) {
            return new Amount(value);
        }

        @NotNull
        public final MathContext getMathContext() {
            return new MathContext(16, RoundingMode.HALF_UP);
        }
    }
}
