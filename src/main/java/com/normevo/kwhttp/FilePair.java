package com.normevo.kwhttp;

/**
 * One file part of an upload: the file name and its bytes.
 */
public class FilePair {
    public String mFileName;
    public byte[] mData;

    public FilePair(String fileName, byte[] data) {
        this.mFileName = fileName;
        this.mData = data;
    }

    public String getFileName() {
        return mFileName;
    }

    public byte[] getData() {
        return mData;
    }
}
