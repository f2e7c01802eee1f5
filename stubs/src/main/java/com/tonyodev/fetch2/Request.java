// Stand-in for Fetch2 (com.tonyodev.fetch2.Request, not served by any registry): what to download
// (url) to where (file), with a tag to find it by and how often to retry it.
package com.tonyodev.fetch2;

public class Request {
    private final String url;
    private final String file;
    private String tag;
    private int groupId;
    private int autoRetryMaxAttempts;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    /** The same url and file give the same id. */
    public int getId() { return url.hashCode() * 31 + file.hashCode(); }

    public String getUrl() { return url; }

    public String getFile() { return file; }

    public String getTag() { return tag; }

    public void setTag(String tag) { this.tag = tag; }

    public int getGroupId() { return groupId; }

    public void setGroupId(int groupId) { this.groupId = groupId; }

    public int getAutoRetryMaxAttempts() { return autoRetryMaxAttempts; }

    public void setAutoRetryMaxAttempts(int autoRetryMaxAttempts) { this.autoRetryMaxAttempts = autoRetryMaxAttempts; }

    @Override
    public String toString() {
        return "Request(id=" + getId() + ", url=" + url + ", file=" + file + ", tag=" + tag + ")";
    }
}
