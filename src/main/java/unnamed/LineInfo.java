/*
 * Bundles four int measurements for one line: item count, total width, maximum height and its
 * index. clone, equals and hashCode each cover the same four fields, so a copy always compares
 * equal and hashes the same.
 */
package unnamed;

/**
 * 행 단위의 정보 모음
 */
public class LineInfo {

    public int itemCount = 0;
    public int totalWidth = 0;
    public int maxHeight = 0;
    public int maxHeightIndex = -1;

    /**
     * 객체 복제
     * @return 복제 객체
     * @throws CloneNotSupportedException 복제 불가
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Builds a new instance field by field instead of calling Object.clone, so it never
        // actually throws, even though the class does not implement Cloneable.
        LineInfo newInfo = new LineInfo();
        newInfo.itemCount = itemCount;
        newInfo.totalWidth = totalWidth;
        newInfo.maxHeight = maxHeight;
        newInfo.maxHeightIndex = maxHeightIndex;
        return newInfo;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && LineInfo.class == object.getClass()) {
            LineInfo info = (LineInfo) object;
            if (this.itemCount != info.itemCount) {
                return false;
            } else if (this.totalWidth != info.totalWidth) {
                return false;
            } else if (this.maxHeight != info.maxHeight) {
                return false;
            } else {
                return this.maxHeightIndex == info.maxHeightIndex;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Example: the fields 2, 100, 50 and 1 give 2*31+100=162, then 162*31+50=5072, then
        // 5072*31+1=157233. Larger values overflow and wrap silently.
        int result = this.itemCount * 31 + this.totalWidth;
        result = result * 31 + this.maxHeight;
        return result * 31 + this.maxHeightIndex;
    }

    @Override
    public String toString() {
        return "Line{itemCount=" + this.itemCount + ", totalWidth=" + this.totalWidth + ", maxHeight=" + this.maxHeight + ", maxHeightIndex=" + this.maxHeightIndex + '}';
    }
}
