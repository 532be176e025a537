package com.norvenex.adapter;

/**
 * One permission of a user role (user_module table): the module and its value.
 */
public class UserModuleAdapter {
    private int id;
    private String role;
    private String module_name;
    private int module_value;

    public UserModuleAdapter(int id, String role, String module_name, int module_value) {
        this.id = id;
        this.role = role;
        this.module_name = module_name;
        this.module_value = module_value;
    }

    public int getId() {
        return id;
    }

    public String getRole() {
        return role;
    }

    public String getModule_name() {
        return module_name;
    }

    public int getModule_value() {
        return module_value;
    }
}
