package com.norvenex.adapter;

/**
 * One customer loyalty level (CustomerLevels table) with the points needed to reach it.
 */
public class CustomerTypeAdapter {
    private int id;
    private String level_id;
    private String program_code;
    private String level_name;
    private Double minimum_points;

    public CustomerTypeAdapter(int id, String level_id, String program_code, String level_name, Double minimum_points) {
        this.id = id;
        this.level_id = level_id;
        this.program_code = program_code;
        this.level_name = level_name;
        this.minimum_points = minimum_points;
    }

    public String getLevel_id() {
        return level_id;
    }

    public Double getMinimum_points() {
        return minimum_points;
    }
}
