/*
 * Arithmetic in a binary finite field with size elements, done through exponent and logarithm
 * tables that the constructor builds once. multiply and inverse add or negate logarithms modulo
 * size - 1, and addition is XOR. Shared instances cover several field sizes.
 */
package unnamed;

public final class GaloisField {

    public static final GaloisField FIELD_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_256_ZERO_BASE = new GaloisField(285, 256, 0);
    public static final GaloisField FIELD_256 = new GaloisField(301, 256, 1);
    public static final GaloisField QR_CODE_FIELD = FIELD_256_ZERO_BASE;
    public static final GaloisField DATA_MATRIX_FIELD = FIELD_256;

    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zeroPoly;
    public final GaloisPoly onePoly;
    public final int primitivePoly;
    public final int size;
    public final int generatorBase;

    public GaloisField(int primitivePoly, int size, int genBase) {
        this.primitivePoly = primitivePoly;
        this.size = size;
        this.generatorBase = genBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Fill the exponent table, then derive the logarithm table from it.
        int x = 1;
        // Each step doubles x, and once x reaches size it is XORed with primitivePoly and masked.
        // For FIELD_16 the entries run 1, 2, 4, 8, and then 16 becomes (16 ^ 19) & 15 = 3.
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitivePoly) & (size - 1);
            }
        }
        // The last exponent entry wraps back to 1 (index 15 in FIELD_16), so it is skipped to keep
        // logTable[1] at 0. logTable[0] stays 0 because zero has no logarithm.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zeroPoly = new GaloisPoly(this, new int[]{0});
        onePoly = new GaloisPoly(this, new int[]{1});
    }

    public GaloisPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // A zero coefficient returns the shared zeroPoly whatever the degree; otherwise only index
        // 0 is non-zero among the degree + 1 entries.
        if (coefficient == 0) {
            return zeroPoly;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisPoly(this, coefficients);
    }

    public static int addOrSubtract(int a, int b) {
        return a ^ b;
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // Computes exp[(size - 1) - log a]. In FIELD_16, a = 2 has log 1 and gives exp[14] = 9,
        // and 2 * 9 maps to exp[15 % 15] = 1.
        return expTable[size - logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // In FIELD_16, 8 * 3 has logs 3 and 4, so the result is exp[7] = 11.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(primitivePoly) + ',' + size + ')';
    }
}
