/*
 * Base type for controllers started with one request of type T.
 */
package com.norvenex.api;

public abstract class BaseController<T> {
    public abstract void start(T t);
}
