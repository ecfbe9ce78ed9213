package unnamed;

/**
 * What a barcode scan returned: the decoded text (null when the scan was cancelled) and the
 * barcode format name.
 */
public class ScanResult {
    public final String contents;
    public final String formatName;

    public ScanResult(String contents, String formatName) {
        this.contents = contents;
        this.formatName = formatName;
    }
}
