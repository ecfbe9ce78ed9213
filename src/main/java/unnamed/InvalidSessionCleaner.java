/*
 * Deletes every file that belongs to a session found through the controller's SessionFilter. It
 * lists the controller's session directory through that filter and turns each match into a session
 * id. When at least one id is found, it lists the directory again through an InvalidSessionFilter
 * built from those ids and deletes each file returned.
 */
package unnamed;

import java.io.File;
import java.util.HashSet;

public class InvalidSessionCleaner implements Runnable {
    public final CrashlyticsController mOwner;

    public InvalidSessionCleaner(CrashlyticsController controller) {
        mOwner = controller;
    }

    @Override
    public void run() {
        final CrashlyticsController owner = mOwner;
        final CrashlyticsController.SessionFilter sessionFilter = new CrashlyticsController.SessionFilter();
        final File[] invalidSessionFiles = CrashlyticsController.listFiles(owner.getSessionDirectory(), sessionFilter);

        // A set, so several matching files from one session add its id only once.
        HashSet<String> invalidSessionIds = new HashSet<>();
        for (File invalidSessionFile : invalidSessionFiles) {
            final String msg = "Found invalid session part file: " + invalidSessionFile;
            invalidSessionIds.add(CrashlyticsController.getSessionIdFromSessionFile(invalidSessionFile));
        }

        // With no ids collected, the second directory listing is skipped entirely.
        if (!invalidSessionIds.isEmpty()) {
            final InvalidSessionFilter filter = new InvalidSessionFilter(owner, invalidSessionIds);

            final File[] invalidFiles = CrashlyticsController.listFiles(owner.getSessionDirectory(), filter);
            for (File invalidFile : invalidFiles) {
                final String msg = "Deleting invalid session file: " + invalidFile;
                // The boolean result of delete is ignored, so a file that cannot be deleted is
                // left in place without notice.
                invalidFile.delete();
            }
        }
    }
}
