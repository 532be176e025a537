package com.norvenex.adapter;

/**
 * One employee cell of the appointment grid: the employee id and how many appointments they have.
 */
public class EmployeeApoinment {
    public String id;
    private int apoinment_count;

    public int getApoinment_count() {
        return apoinment_count;
    }
}
