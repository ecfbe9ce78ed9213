/*
 * File-name filter that leaves each decision to FileUtils.isAcceptedName and ignores the
 * directory, with one shared INSTANCE for reuse.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class NameFilter implements FilenameFilter {
  public static final NameFilter INSTANCE = new NameFilter();

  @Override
  public boolean accept(File dir, String filename) {
    return FileUtils.isAcceptedName(filename);
  }
}
