// Stand-in for LoggingInterceptor (com.ihsanbal.logging), not served by any registry: written from
// the app's calls. When loggable, logs each request and response through android.util.Log.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Proceeds untouched unless loggable(true) was set and the level is not NONE; otherwise it writes
 * one line with method and URL before proceeding and one with status, message, URL and elapsed
 * milliseconds after, through the executor when one is set.
 */
public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!builder.loggable || builder.level == Level.NONE) return chain.proceed(request);
        print(builder.requestTag, request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        print(builder.responseTag, response.code() + " " + response.message() + " " + request.url() + " (" + ms + " ms)");
        return response;
    }

    private void print(String tag, String message) {
        Runnable log = () -> Log.println(builder.priority, tag, message);
        if (builder.executor != null) builder.executor.execute(log);
        else log.run();
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String requestTag = "LoggingI";
        private String responseTag = "LoggingI";
        private Executor executor;

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** The android.util.Log priority, e.g. Log.INFO. */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            responseTag = tag;
            return this;
        }

        /** Logcat line-merging workaround of the library; lines here are short, so it changes nothing. */
        public Builder enableAndroidStudio_v3_LogsHack(boolean enable) {
            return this;
        }

        public Builder executor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
