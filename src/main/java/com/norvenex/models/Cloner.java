/*
 * Generic contract for returning a copy of a given instance of T.
 */
package com.norvenex.models;

public interface Cloner<T> {
    T clone(T t);
}
