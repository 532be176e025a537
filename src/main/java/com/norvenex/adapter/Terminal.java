/*
 * Holds one terminal's settings as public fields with getters and setters, and supports copying
 * through the Cloner interface. Each String field starts as an empty string and appRegistered as
 * 0, so a default-constructed object has no null fields. Copies are made field by field in the
 * copy constructor, and clone delegates to it.
 */
package com.norvenex.adapter;

import com.norvenex.models.Cloner;

public class Terminal implements Cloner<Terminal> {
    public String terminal_id = "";
    public String terminal_name = "";
    public String download_url = "";
    public String backup_time = "";
    public String file_type = "";
    public String app_type = "";
    public String current_app_version = "";
    public String locationId = "";
    public int appRegistered = 0;

    public Terminal() {
    }

    /**
     * Copies each field from clone, including locationId and appRegistered. A null argument leaves
     * the defaults, giving the same result as the no-argument constructor. Strings are immutable,
     * so the copy shares no changeable state with its source.
     */
    public Terminal(Terminal clone) {
        if (clone != null) {
            this.terminal_id    = clone.terminal_id;
            this.terminal_name  = clone.terminal_name;
            this.download_url   = clone.download_url;
            this.backup_time    = clone.backup_time;
            this.file_type      = clone.file_type;
            this.app_type       = clone.app_type;
            this.current_app_version = clone.current_app_version;
            this.locationId     = clone.locationId;
            this.appRegistered  = clone.appRegistered;
        }
    }

    public String getTerminal_id() {
        return terminal_id;
    }

    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }

    public String getTerminal_name() {
        return terminal_name;
    }

    public void setTerminal_name(String terminal_name) {
        this.terminal_name = terminal_name;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getBackup_time() {
        return backup_time;
    }

    public void setBackup_time(String backup_time) {
        this.backup_time = backup_time;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public String getCurrent_app_version() {
        return current_app_version;
    }

    public void setCurrent_app_version(String current_app_version) {
        this.current_app_version = current_app_version;
    }

    @Override
    public Terminal clone(Terminal original) {
        // Copies the argument, not this object, so t.clone(x) returns a copy of x. A null argument
        // gives a default Terminal.
        return new Terminal(original);
    }
}
