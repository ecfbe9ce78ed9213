package unnamed;

/**
 * Where a picked or captured file is copied to (see FileCopyTask): the path of the copy.
 */
public class FileTarget {
    public String path;

    public FileTarget() {
    }

    public FileTarget(String path) {
        this.path = path;
    }
}
