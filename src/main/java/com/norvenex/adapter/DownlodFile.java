package com.norvenex.adapter;

/**
 * One file to download: where it comes from (url), the name it is saved under (file_name) and,
 * once FileDownload has handled it, the local path.
 */
public class DownlodFile {
    public String url;
    public String file_name;
    public String path;
}
