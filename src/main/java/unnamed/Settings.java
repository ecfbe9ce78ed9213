package unnamed;

/**
 * Settings that a settings provider gives.
 */
public class Settings {
}
