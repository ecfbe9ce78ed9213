/*
 * Holds the title and message text for a dialog.
 */
package unnamed;

public class DialogText {

	public String title;
	public String message;
}
