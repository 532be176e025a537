package com.norvenex.adapter;

/**
 * One employee (Employe table; also built from SystemUser rows): the person a receipt, order or
 * reservation is assigned to.
 */
public class Employe {
    private String id;
    public String name = "";
    private String contactNo;
    private String type;
    private String dateTime;
    private String email;
    private int delete_flag;
    private int isBackup;

    public Employe() {
    }

    public Employe(Employe other) {
        this.id = other.id;
        this.name = other.name;
        this.contactNo = other.contactNo;
        this.type = other.type;
        this.dateTime = other.dateTime;
        this.email = other.email;
        this.delete_flag = other.delete_flag;
        this.isBackup = other.isBackup;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDelete_flag(int delete_flag) {
        this.delete_flag = delete_flag;
    }

    public int getIsBackup() {
        return isBackup;
    }

    public void setIsBackup(int isBackup) {
        this.isBackup = isBackup;
    }
}
