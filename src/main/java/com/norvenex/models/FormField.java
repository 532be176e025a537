/*
 * Five public String fields, all empty by default, with no methods, so callers read and write them
 * directly.
 */
package com.norvenex.models;

public class FormField {

    public String actionType  = "";
    public String dataType    = "";
    public String filedName   = "";
    public String fieldValue  = "";
    public String uniqueValue = "";

}
