package unnamed;

import com.google.zxing.ResultPoint;

import java.util.List;

/**
 * Callback receiving a list of result points or a result item.
 */
public interface ResultCallback3 {

    /**
     * Called with the points that were found.
     */
    void onResults(List<ResultPoint> results);

    /**
     * Receives a ListItem2, not a Throwable, as the error.
     */
    void onFailure(ListItem2 error);
}
