/*
 * Creates threads that all carry one fixed name; kind 0 keeps the priority inherited from the
 * creating thread, while any other kind raises it to Thread.MAX_PRIORITY. Threads are returned
 * unstarted, and every thread from one factory gets the same name.
 */
package app.threading;

import com.google.android.exoplayer2.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final String threadName;
    public final int kind;

    public NamedThreadFactory(final String threadName, final int kind) {
        this.kind = kind;
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(final Runnable r) {
        final String name = this.threadName;
        switch (kind) {
            case 0: {
                // Only forces Util's class initialization.
                int utilValue = Util.a_2;
                return new Thread(r, name);
            }
            default: {
                Thread thread = new Thread(r, name);
                thread.setPriority(Thread.MAX_PRIORITY);
                return thread;
            }
        }
    }
}
