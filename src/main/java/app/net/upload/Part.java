/*
 * Immutable description of a split into parts: the number of parts, the size of each regular part
 * and a separate size for the final part.
 */
package app.net.upload;

public final class Part {

    public final int partCount;
    public final long everyPartSize;
    public final long endPartSize;

    public Part(int partCount, long everyPartSize, long endPartSize) {
        this.partCount = partCount;
        this.everyPartSize = everyPartSize;
        this.endPartSize = endPartSize;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Part(partCount=").append(this.partCount).append(", everyPartSize=").append(this.everyPartSize).append(", endPartSize=");

        return builder.append(endPartSize).append(')').toString();
    }
}
