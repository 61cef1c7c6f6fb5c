/*
 * ThreadFactory that gives every thread it creates the same name and daemon setting, both fixed
 * when the factory is built.
 */
package app.cache;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {

    public final String threadName;
    public final boolean daemon;

    public DaemonThreadFactory(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(@NonNull Runnable r) {
        Thread thread = new Thread(r, threadName);
        // Daemon threads do not keep the JVM running once all non-daemon threads end.
        thread.setDaemon(daemon);
        return thread;
    }
}
