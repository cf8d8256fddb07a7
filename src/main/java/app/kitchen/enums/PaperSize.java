/*
 * Printer paper sizes with codes 0, 1 and 3. The Companion decodes a stored code into a size.
 */
package app.kitchen.enums;

import org.jetbrains.annotations.NotNull;

public enum  PaperSize {
    K58(0), K80(1), A6(3);

    public static final Companion Companion = new Companion();

    public final int value;

    PaperSize(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final PaperSize fromValue(int value) {
            PaperSize paperSize;
            switch (value) {
                case 0:
                    paperSize = K58;
                    break;
                case 1:
                    paperSize = K80;
                    break;
                case 3:
                    paperSize = A6;
                    break;
                // Code 2 belongs to no constant, so fromValue(2) reaches this branch and yields
                // K58, as does any other unlisted code such as -1.
                default:
                    paperSize = K58;
            }
            return paperSize;
        }

    }
}
