/*
 * Fixed-capacity ring buffer over an Object array. mIndex marks the newest written slot and
 * mStartIndex the oldest. size() and get() read those two cursors to count items and to map
 * logical positions onto slots after writes wrap. The cursors are public and only read here, so
 * code writing into mData must keep them in step.
 */
package app.collections;

import java.util.Arrays;

public class FixedLengthStack {
    public Object[] mData;
    public int mIndex = -1;
    public int mCount;
    /**
     * A value of -1 means empty, which makes size() return 0. A value of 0 means the writes have
     * not wrapped, so slot i is simply item i.
     */
    public int mStartIndex = -1;

    public FixedLengthStack(int maxCount) {
        if (maxCount < 1) {
            throw new IllegalArgumentException("mCount must > 0");
        }
        mCount = maxCount;
        mData = new Object[mCount];
    }

    public Object get(int index) {
        if (index >= mCount) {
            throw new IllegalArgumentException("max is--" + mCount + "--index is-->" + mIndex);
        }
        Object[] data = mData;
        if (mStartIndex != 0) {
            boolean isWriteFull = mIndex == mCount - 1;
            if (!isWriteFull) {
                int rightUseCount = mCount - mIndex - 1;
                // Example with mCount 5 and mIndex 1: rightUseCount is 3, so index 0 maps to slot
                // 2. Index 3 gives tmpIndex 5, so it falls back to slot 3 - 3 = 0.
                int tmpIndex = mCount - rightUseCount + index;
                if (tmpIndex < mCount) {
                    index = tmpIndex;
                } else {
                    index -= rightUseCount;
                }
            }
        }
        Object item = data[index];
        return item;
    }

    public int size() {
        if (mStartIndex == -1) {
            return 0;
        } else if (mStartIndex == 0) {
            return mIndex + 1;
        } else if (mStartIndex - 1 == mIndex) { //写满了，索引回到0的位置
            return mCount;
        } else if (mIndex > mStartIndex) { // 写的位置在读右边，第一个 - 最后一个位置，数量计算用最后一个位置 - 第一个位置 然后 +1
            return mIndex - mStartIndex + 1;
        } else if (mIndex == mStartIndex) {
            return 1;
        }
        // Wrapped case, for example mCount 5, mStartIndex 3 and mIndex 1. Slots 3, 4, 0 and 1 are
        // in use, giving 5 - 3 + (1 + 1) = 4.
        return mCount - mStartIndex + (mIndex + 1);
    }

    @Override
    public String toString() {
        return "FixedLengthStack{" +
                "mData=" + Arrays.toString(mData) +
                "--Size-->" + size() +
                "--mIndex-->" + mIndex +
                "--mStartIndex-->" + mStartIndex +
                '}';
    }
}
