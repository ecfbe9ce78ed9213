package unnamed;

/**
 * The phone credit (pulsa) page parameters a banner hands to the e-service switch, kept on the
 * PreferencesStore until the switch answers.
 */
public class PulsaParams {
}
