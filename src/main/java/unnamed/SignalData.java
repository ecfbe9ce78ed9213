/*
 * Immutable value that holds a signal's name, code and address, with value-based equality, hashing
 * and a readable text form.
 */
package unnamed;

public final class SignalData extends CrashReport.Session.Event.Application.Execution.Signal {
  public final String name;
  public final String code;
  public final long address;

  public SignalData(String name, String code, long address, SignalData$Marker marker) {
    this.name = name;
    this.code = code;
    this.address = address;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof CrashReport.Session.Event.Application.Execution.Signal) {
      SignalData signalData = (SignalData) obj;
      // name and code are compared with equals, so both must be non-null on this object.
      if (this.name.equals(signalData.name) && this.code.equals(signalData.code) && this.address == signalData.address) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    long address = this.address;
    // Mixes the fields with the multiplier 1000003 and folds the 64-bit address into an int by XOR
    // of its halves; address 0x100000001 folds to 0.
    return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.code.hashCode()) * 1000003) ^ ((int) ((address >>> 32) ^ address));
  }

  @Override
  public String toString() {
    StringBuilder sb = StringHelper.startWith("Signal{name=");
    sb.append(this.name);
    sb.append(", code=");
    sb.append(this.code);
    sb.append(", address=");
    sb.append(this.address);
    sb.append("}");
    return sb.toString();
  }
}
