/*
 * Two lists hold the same pooled buffers: one in return order for eviction, and one sorted by
 * length so getBuf can take the smallest buffer that fits. mCurrentSize is their total length.
 * Every method is synchronized, so both lists and the count change together.
 */
package com.normevo.kwhttp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Recycles byte buffers up to a total byte budget. The least recently returned buffers are
 * dropped first when the budget is exceeded.
 */
public class ByteArrayPool {

    public static final Comparator<byte[]> BUF_COMPARATOR = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] lhs, byte[] rhs) {
            // Lengths are never negative, so the subtraction cannot overflow.
            return lhs.length - rhs.length;
        }
    };

    public final List<byte[]> mBuffersByLastUse = new LinkedList<>();
    public final List<byte[]> mBuffersBySize = new ArrayList<>(64);
    public int mCurrentSize = 0;
    public final int mSizeLimit;

    public ByteArrayPool(int sizeLimit) {
        mSizeLimit = sizeLimit;
    }

    /**
     * A pooled buffer at least len long, or a new one.
     */
    public synchronized byte[] getBuf(int len) {
        // An ascending scan finds the smallest fit: with pooled buffers of 256, 1024 and 4096, len
        // 1000 gets the 1024 buffer.
        for (int i = 0; i < mBuffersBySize.size(); i++) {
            byte[] buf = mBuffersBySize.get(i);
            if (buf.length >= len) {
                mCurrentSize -= buf.length;
                mBuffersBySize.remove(i);
                mBuffersByLastUse.remove(buf);
                return buf;
            }
        }
        return new byte[len];
    }

    public synchronized void returnBuf(byte[] buf) {
        // A buffer larger than the whole budget would be evicted at once, so it is not kept.
        if (buf == null || buf.length > mSizeLimit) {
            return;
        }
        mBuffersByLastUse.add(buf);
        // binarySearch returns -(insertion point)-1 when no equal length exists; either way the
        // insert keeps the list sorted.
        int pos = Collections.binarySearch(mBuffersBySize, buf, BUF_COMPARATOR);
        if (pos < 0) {
            pos = -pos - 1;
        }
        mBuffersBySize.add(pos, buf);
        mCurrentSize += buf.length;
        trim();
    }

    private synchronized void trim() {
        while (mCurrentSize > mSizeLimit) {
            // The earliest returned buffer is evicted first, until the total fits the budget.
            byte[] buf = mBuffersByLastUse.remove(0);
            mBuffersBySize.remove(buf);
            mCurrentSize -= buf.length;
        }
    }
}
