/*
 * An immutable value that describes the operating system in a report. toString, equals and
 * hashCode are all built from its four fields, so equal values also hash alike.
 */
package unnamed;

public final class OperatingSystemInfo extends ErrorReport.Session.OperatingSystem {
    public final String buildVersion;
    public final boolean jailbroken;
    public final int platform;
    public final String version;

    public OperatingSystemInfo(int platform, String version, String buildVersion, boolean jailbroken, OperatingSystemBuilder builder) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    @Override
    public String toString() {
        return "OperatingSystem{platform=" + this.platform + ", version=" + this.version + ", buildVersion=" + this.buildVersion + ", jailbroken=" + this.jailbroken + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ErrorReport.Session.OperatingSystem)) {
            return false;
        }
        ErrorReport.Session.OperatingSystem operatingSystem = (ErrorReport.Session.OperatingSystem) obj;
        // All four fields must match for equality, and the two strings are compared by content.
        if (this.platform != ((OperatingSystemInfo) operatingSystem).platform || !this.version.equals(((OperatingSystemInfo) operatingSystem).version) || !this.buildVersion.equals(((OperatingSystemInfo) operatingSystem).buildVersion) || this.jailbroken != ((OperatingSystemInfo) operatingSystem).jailbroken) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.platform;
        // Each step XORs one field's hash into the running value and multiplies by 1000003,
        // wrapping on int overflow. The boolean adds 1231 or 1237, the same values
        // Boolean.hashCode uses.
        return ((((((hashCode ^ 1000003) * 1000003) ^ this.version.hashCode()) * 1000003) ^ this.buildVersion.hashCode()) * 1000003) ^ (this.jailbroken ? 1231 : 1237);
    }
}
