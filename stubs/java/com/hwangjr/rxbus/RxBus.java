// Stand-in for RxBus (com.hwangjr.rxbus), not served by any registry: written from the app's calls.
package com.hwangjr.rxbus;

/** The process-wide bus. */
public final class RxBus {
    private static final Bus BUS = new Bus();

    private RxBus() {
    }

    public static Bus get() {
        return BUS;
    }
}
