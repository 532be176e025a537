package com.norvenex.adapter;

/**
 * One row of the Activation table: a function and whether it is switched on.
 */
public class GetActivationData {
    private int ID;
    private String functionName;
    private int status;

    public GetActivationData(int ID, String functionName, int status) {
        this.ID = ID;
        this.functionName = functionName;
        this.status = status;
    }

    public int getID() {
        return ID;
    }

    public String getFunctionName() {
        return functionName;
    }

    public int getStatus() {
        return status;
    }
}
