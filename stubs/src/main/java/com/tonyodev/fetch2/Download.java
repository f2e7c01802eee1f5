// Stand-in for Fetch2 (com.tonyodev.fetch2.Download, not served by any registry): the state of one
// download as listeners and look-ups see it (a copy taken when it is reported).
package com.tonyodev.fetch2;

public final class Download {
    private final Request request;
    volatile String status;
    volatile long downloaded;
    volatile long total = -1;
    volatile Error error;

    Download(Request request, String status) {
        this.request = request;
        this.status = status;
    }

    Download copy() {
        Download d = new Download(request, status);
        d.downloaded = downloaded;
        d.total = total;
        d.error = error;
        return d;
    }

    public int getId() { return request.getId(); }

    public String getUrl() { return request.getUrl(); }

    public String getFile() { return request.getFile(); }

    public String getTag() { return request.getTag(); }

    public int getGroup() { return request.getGroupId(); }

    public Request getRequest() { return request; }

    public long getDownloaded() { return downloaded; }

    /** -1 while the length is unknown. */
    public long getTotal() { return total; }

    /** Percent done, -1 while the length is unknown. */
    public int getProgress() {
        long t = total;
        if (t > 0) return (int) (downloaded * 100 / t);
        return FetchQueue.COMPLETED.equals(status) ? 100 : -1;
    }

    public Error getError() { return error; }

    @Override
    public String toString() {
        return "Download(id=" + getId() + ", url=" + getUrl() + ", file=" + getFile() + ", tag=" + getTag()
                + ", status=" + status + ", downloaded=" + downloaded + ", total=" + total + ")";
    }
}
