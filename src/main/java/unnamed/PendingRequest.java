/*
 * Pairs a request task with a count and a listener that starts as a DefaultRequestListener and can
 * be replaced.
 */
package unnamed;

public class PendingRequest {
    public int count;
    public RequestTask task;
    public RequestListener listener = new DefaultRequestListener();

    public PendingRequest(int count, RequestTask task) {
        this.count = count;
        this.task = task;
    }
}
