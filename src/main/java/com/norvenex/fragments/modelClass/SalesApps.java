package com.norvenex.fragments.modelClass;

/**
 * One companion app offered on the other apps screen: its name, description, store link and the
 * asset file of its logo.
 */
public class SalesApps {
    private String name;
    private String body;
    private String url;
    private String logo;

    public SalesApps(String name, String body, String url, String logo) {
        this.name = name;
        this.body = body;
        this.url = url;
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public String getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }

    public String getLogo() {
        return logo;
    }
}
