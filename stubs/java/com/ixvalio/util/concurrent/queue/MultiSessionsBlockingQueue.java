// Stand-in for the engine library's per-session work queue. It is the work queue of a thread pool:
// execute(message, key) queues the message for its key, and the pool's threads take one task per key
// that processes that key's messages in order. So messages of one key are processed one at a time and
// in order, while different keys are processed in parallel.
package com.ixvalio.util.concurrent.queue;

import java.util.AbstractQueue;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class MultiSessionsBlockingQueue<K, V> extends AbstractQueue<Runnable> implements BlockingQueue<Runnable> {

    protected final Logger log = LoggerFactory.getLogger(getClass());

    // Messages waiting, by key; a key is here while its task is queued or running.
    private final Map<K, Deque<V>> pending = new HashMap<>();
    // Tasks not yet taken by a thread.
    private final Deque<Runnable> tasks = new ArrayDeque<>();

    public void execute(final V message, final K key) {
        synchronized (this) {
            Deque<V> messages = pending.get(key);
            if (messages == null) {
                messages = new ArrayDeque<>();
                pending.put(key, messages);
                offer(() -> drain(key));
            }
            messages.add(message);
        }
    }

    protected abstract void process(V message, K key);

    private void drain(final K key) {
        while (true) {
            final V message;
            synchronized (this) {
                message = pending.get(key).poll();
                if (message == null) {
                    pending.remove(key);
                    return;
                }
            }
            try {
                process(message, key);
            } catch (final RuntimeException e) {
                log.error("Cannot process a message for " + key, e);
            }
        }
    }

    @Override
    public synchronized boolean offer(final Runnable task) {
        tasks.add(task);
        notifyAll();
        return true;
    }

    @Override
    public boolean offer(final Runnable task, final long timeout, final TimeUnit unit) {
        return offer(task);
    }

    @Override
    public void put(final Runnable task) {
        offer(task);
    }

    @Override
    public synchronized Runnable poll() {
        return tasks.poll();
    }

    @Override
    public synchronized Runnable peek() {
        return tasks.peek();
    }

    @Override
    public synchronized Runnable take() throws InterruptedException {
        while (tasks.isEmpty()) {
            wait();
        }
        return tasks.poll();
    }

    @Override
    public synchronized Runnable poll(final long timeout, final TimeUnit unit) throws InterruptedException {
        final long end = System.nanoTime() + unit.toNanos(timeout);
        long left = unit.toNanos(timeout);
        while (tasks.isEmpty() && left > 0) {
            TimeUnit.NANOSECONDS.timedWait(this, left);
            left = end - System.nanoTime();
        }
        return tasks.poll();
    }

    @Override
    public int remainingCapacity() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int drainTo(final Collection<? super Runnable> to) {
        return drainTo(to, Integer.MAX_VALUE);
    }

    @Override
    public synchronized int drainTo(final Collection<? super Runnable> to, final int maxElements) {
        int count = 0;
        while (count < maxElements && !tasks.isEmpty()) {
            to.add(tasks.poll());
            count++;
        }
        return count;
    }

    @Override
    public synchronized int size() {
        return tasks.size();
    }

    // Over a copy of the waiting tasks.
    @Override
    public synchronized Iterator<Runnable> iterator() {
        return new ArrayList<>(tasks).iterator();
    }
}
