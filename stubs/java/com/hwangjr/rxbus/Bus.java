// Stand-in for RxBus (com.hwangjr.rxbus), not served by any registry: written from the app's calls.
// Delivers each posted event to the @Subscribe methods, declared by the registered object's class,
// whose single parameter type accepts it.
package com.hwangjr.rxbus;

import android.os.Handler;
import android.os.Looper;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Bus {
    private static final Executor BACKGROUND = Executors.newCachedThreadPool();
    private final Map<Class<?>, List<Method>> methodsByClass = new ConcurrentHashMap<>();
    private final Map<Object, List<Method>> subscribers = new ConcurrentHashMap<>();

    public void register(Object object) {
        subscribers.put(object, subscribeMethods(object.getClass()));
    }

    /** Like the library, refuses an object with @Subscribe methods that is not registered. */
    public void unregister(Object object) {
        if (subscribers.remove(object) == null && !subscribeMethods(object.getClass()).isEmpty()) {
            throw new IllegalArgumentException("Missing event subscriber for an annotated method. Is " + object.getClass() + " registered?");
        }
    }

    public void post(Object event) {
        for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
            for (Method method : entry.getValue()) {
                if (method.getParameterTypes()[0].isInstance(event)) deliver(entry.getKey(), method, event);
            }
        }
    }

    private void deliver(Object target, Method method, Object event) {
        Runnable call = () -> {
            if (!subscribers.containsKey(target)) return; // unregistered since the post
            try {
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Could not dispatch event: " + event.getClass() + " to subscriber " + method, e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        };
        if (method.getAnnotation(Subscribe.class).thread() != EventThread.MAIN_THREAD) {
            BACKGROUND.execute(call);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }

    private List<Method> subscribeMethods(Class<?> type) {
        return methodsByClass.computeIfAbsent(type, t -> {
            List<Method> methods = new ArrayList<>();
            for (Method method : t.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
            return methods;
        });
    }
}
