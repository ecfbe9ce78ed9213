package unnamed;

public class ListItem2 {
    public ScannedCode item;
    public CapturedFrame data;

    public ListItem2(ScannedCode item, CapturedFrame data) {
        this.item = item;
        this.data = data;
    }
    /**
     * The label shows only the scanned text. The frame data plays no part in it.
     */
    @Override
    public String toString() {
        return item.text;
    }
}
