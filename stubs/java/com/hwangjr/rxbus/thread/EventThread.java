// Stand-in for RxBus (com.hwangjr.rxbus), not served by any registry: written from the app's calls.
package com.hwangjr.rxbus.thread;

/** MAIN_THREAD delivers on the Android main thread; IO on a background thread. */
public enum EventThread {
    MAIN_THREAD,
    IO
}
