/*
 * Holds three public string fields for an API token generation request.
 */
package com.norvenex.api.model.request;

public class APITokenGenerateRequest {

    public String action;
    public String KeyID;
    public String locationID;
}
