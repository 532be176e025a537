package com.norvenex.adapter;

/**
 * One row of the Agent table (sales agents who earn a commission on invoices).
 */
public class Agent {
    private int id;
    private String nic;
    private String name;
    private String contact;
    private Double totalCommission;
    private Double commissionRate;

    public Agent(int id, String nic, String name, String contact, Double totalCommission, Double commissionRate) {
        this.id = id;
        this.nic = nic;
        this.name = name;
        this.contact = contact;
        this.totalCommission = totalCommission;
        this.commissionRate = commissionRate;
    }

    public String getNic() {
        return nic;
    }

    public String getName() {
        return name;
    }

    public Double getCommission() {
        return totalCommission;
    }

    public Double getCommission_rate() {
        return commissionRate;
    }
}
