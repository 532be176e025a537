package com.norvenex.models;

/**
 * Process-wide holder for the open bill being built on the home screen. Whoever loads or replaces
 * that bill stores it here, and every other screen reads the same object back.
 */
public class SingletonReceipt {
    private static volatile SingletonReceipt INSTANCE;
    private OpenBillReceipt receipt = new OpenBillReceipt();

    private SingletonReceipt() {
    }

    public static SingletonReceipt getInstance() {
        if (INSTANCE == null) {
            synchronized (SingletonReceipt.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SingletonReceipt();
                }
            }
        }
        return INSTANCE;
    }

    public OpenBillReceipt getReceipt() {
        return receipt;
    }

    public void setReceipt(OpenBillReceipt receipt) {
        this.receipt = receipt;
    }
}
