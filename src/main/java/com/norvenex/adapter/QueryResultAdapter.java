package com.norvenex.adapter;

/**
 * The result of running one query sent by the server: the query id, the error text ("" when it
 * ran), the number of rows it changed and when it ran.
 */
public class QueryResultAdapter {
    private String id;
    private String error;
    private long effected_count;
    private String dateTime;
    private String query;
    private String table;

    public QueryResultAdapter(String id, String error, long effected_count) {
        this.id = id;
        this.error = error;
        this.effected_count = effected_count;
    }

    public QueryResultAdapter(String id, String error, long effected_count, String dateTime) {
        this(id, error, effected_count);
        this.dateTime = dateTime;
    }

    public String getId() {
        return id;
    }

    public String getError() {
        return error;
    }

    public long getEffected_count() {
        return effected_count;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }
}
