package com.valmedor.interfaces;

/**
 * The result is untyped; implementers cast it to the type the task produces.
 */
public interface AsyncCompleteListener {
    /**
     * Invoked when asynchronous task is completed
     *
     * @param result Result of asynchronous task
     */
    void onAsyncComplete(Object result);
}
