/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.norvenex.pages;

public class PagesController {
}
