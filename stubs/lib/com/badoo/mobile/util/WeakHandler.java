// Stand-in for Badoo android-weak-handler (com.badoo.mobile.util.WeakHandler), not served by Maven
// Central: only the members this app calls.
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts runnables through a Handler (the main thread's unless a looper is given). The Handler's
 * queue holds the runnables only weakly; this object holds them strongly, so pending runnables
 * go away together with their owner instead of keeping it alive.
 */
public class WeakHandler {

    private final Handler handler;
    private final Map<Runnable, WeakRunnable> pending = new HashMap<>();

    public WeakHandler() {
        this(Looper.getMainLooper());
    }

    public WeakHandler(Looper looper) {
        handler = new Handler(looper);
    }

    public final boolean post(Runnable r) {
        return handler.post(wrap(r));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrap(r), delayMillis);
    }

    /** With a null token, drops every pending runnable. */
    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
        if (token == null) {
            synchronized (pending) {
                pending.clear();
            }
        }
    }

    private WeakRunnable wrap(Runnable r) {
        WeakRunnable weak = new WeakRunnable(r);
        synchronized (pending) {
            pending.put(r, weak);
        }
        return weak;
    }

    private class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> delegate;

        WeakRunnable(Runnable delegate) {
            this.delegate = new WeakReference<>(delegate);
        }

        @Override
        public void run() {
            Runnable r = delegate.get();
            if (r == null) {
                return;
            }
            synchronized (pending) {
                if (pending.get(r) == this) {
                    pending.remove(r);
                }
            }
            r.run();
        }
    }
}
