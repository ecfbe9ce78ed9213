package unnamed;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.SourceData;

public class ListItem2 {
    public Result item;
    public SourceData data;

    public ListItem2(Result item, SourceData data) {
        this.item = item;
        this.data = data;
    }
    /**
     * The label shows only the scanned text. The frame data plays no part in it.
     */
    @Override
    public String toString() {
        return item.getText();
    }
}
