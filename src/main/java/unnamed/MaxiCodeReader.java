/*
 * Decodes a MaxiCode symbol from a binary image. It finds the bounding box of all black pixels and
 * samples a fixed 30 by 33 grid inside it, with odd rows shifted half a cell for the hexagonal
 * layout. It then gathers the sampled modules into 144 six-bit codewords using a position table
 * and runs Reed-Solomon correction, first on the block that carries the mode and then on the rest
 * as that mode requires. Finally it builds the text by mode: modes 2 and 3 add postcode, country
 * and service fields, modes 4 and 5 take the whole message, and other modes fail.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

public final class MaxiCodeReader implements Reader2 {

    /**
     * Shared empty array, since results from this reader carry no location points.
     */
    public static final ResultPoint NO_POINTS[] = new ResultPoint[0];
    /**
     * One decoder instance is kept per reader and reused by every decode call.
     */
    public final ReedSolomonDecoder errorCorrection = new ReedSolomonDecoder();

    @Override
    public Result decode(BinaryBitmap image)
            throws NotFoundException, ChecksumException, FormatException {
        // Passes null hints; the two-argument decode never reads its hints.
        return decode(image, null);
    }

    @Override
    public void reset() {

    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {

        BitMatrix bits = image.getBlackMatrix();

        // bounding box of all set pixels
        int minX = bits.width;
        int minY = bits.height;
        int maxX = -1;
        int maxY = -1;
        // The minimums start past the image and the maximums at -1, so if no pixel is set they
        // never cross and the rectangle stays null.
        for (int y = 0; y < bits.height; y++) {
            // Each row is stored as rowSize packed 32-bit words, and any non-zero word holds at
            // least one set pixel.
            for (int x32 = 0; x32 < bits.rowSize; x32++) {
                int theBits = bits.bits[y * bits.rowSize + x32];
                if (theBits != 0) {
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                    // x0 is the image column of bit 0 of this word; word 2, for example, starts at
                    // column 64.
                    int x0 = x32 << 5;
                    if (x0 < minX) {
                        int bit = 0;
                        // Finds the lowest set bit by shifting left until that bit reaches the
                        // top. For a word of 8, shifts by 31, 30 and 29 are zero and the loop
                        // stops at bit 3. The loop ends because the word is non-zero.
                        while ((theBits << (31 - bit)) == 0) {
                            bit++;
                        }
                        if (x0 + bit < minX) {
                            minX = x0 + bit;
                        }
                    }
                    if (x0 + 31 > maxX) {
                        int bit = 31;
                        // Finds the highest set bit with unsigned shifts; for a word of 8, the
                        // shifts from 31 down to 4 give zero, and bit 3 leaves 1.
                        while ((theBits >>> bit) == 0) {
                            bit--;
                        }
                        if (x0 + bit > maxX) {
                            maxX = x0 + bit;
                        }
                    }
                }
            }
        }

        int[] enclosingRectangle;
        if (maxX >= minX && maxY >= minY) {
            // Width and height count both edges, so minX 10 and maxX 39 give a width of 30.
            enclosingRectangle = new int[]{minX, minY, maxX - minX + 1, maxY - minY + 1};
        } else {
            enclosingRectangle = null;
        }

        if (enclosingRectangle == null) {
            throw NotFoundException.INSTANCE;
        }

        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        int matrixWidth = 30;
        int matrixHeight = 33;

        // With 30 columns this is (30 + 31) / 32 = 1 word per grid row.
        int bitsWidth = (matrixWidth + 31) / 32;
        int[] bitsArray = new int[bitsWidth * matrixHeight];

        for (int y = 0; y < matrixHeight; y++) {
            // Samples the middle of each of 33 equal row bands; with a height of 66, row 0 reads
            // top + 1 and row 1 reads top + 3.
            int iy = top + (y * height + height / 2) / matrixHeight;
            for (int x = 0; x < matrixWidth; x++) {
                // Odd rows add half the box width before dividing, which moves their samples half
                // a cell right. With a width of 60, column 0 reads left + 1 on even rows and left
                // + 2 on odd rows.
                int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / matrixWidth;
                if (bits.get(ix, iy)) {
                    bitsArray[y * bitsWidth + x / 32] |= (1 << (x & 0x1F));
                }
            }
        }

        // 144 six-bit codewords, each filled from most significant bit to least.
        byte[] datawords = new byte[144];

        for (int y = 0; y < 33; y++) {
            int[] nibbles = MaxiCodeTables.POSITIONS[y];
            for (int x = 0; x < 30; x++) {
                int n = nibbles[x];
                // Negative table entries mark grid cells that carry no data. Entry n sets bit 5 -
                // n % 6 of codeword n / 6, so n = 13 sets value 16 in codeword 2.
                if (n >= 0 && ((bitsArray[y * bitsWidth + x / 32] >>> (x & 0x1F)) & 1) != 0) {
                    datawords[n / 6] |= (byte) (1 << (5 - (n % 6)));
                }
            }
        }

        // This correction runs before the mode is read from the low four bits of codeword 0, so
        // the mode comes from corrected data.
        errorCorrection.correctErrors(datawords, 0, 10, 10, 0);
        int mode = datawords[0] & 0x0F;

        byte[] datawordsTmp;
        // The buffer size is chosen per mode: 94 for modes 2 to 4 and 78 for mode 5. Any other
        // mode is rejected.
        switch (mode) {
            case 2:
            case 3:
            case 4:
                errorCorrection.correctErrors(datawords, 20, 84, 40, 1);
                errorCorrection.correctErrors(datawords, 20, 84, 40, 2);
                datawordsTmp = new byte[94];
                break;
            case 5:
                errorCorrection.correctErrors(datawords, 20, 68, 56, 1);
                errorCorrection.correctErrors(datawords, 20, 68, 56, 2);
                datawordsTmp = new byte[78];
                break;
            default:
                throw FormatException.getFormatInstance();
        }

        System.arraycopy(datawords, 0, datawordsTmp, 0, 10);
        // Keeps codewords 0 to 9 and appends the run from codeword 20 on, dropping 10 to 19; for
        // mode 5 the 68 words from 20 land at indices 10 to 77.
        System.arraycopy(datawords, 20, datawordsTmp, 10, datawordsTmp.length - 10);
        datawords = datawordsTmp;

        String resultString;
        StringBuilder sb = new StringBuilder(144);

        switch (mode) {
            case 2:
            case 3:

                String postcode;
                // Mode 2 reads a 30-bit numeric postcode and a 6-bit digit count, then zero-pads
                // the postcode to that many digits, so a count of 5 with 1234 gives 01234.
                if (mode == 2) {
                    int pc = MaxiCodeBits.getBits(datawords,
                            new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22,
                                    23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
                    int separator = MaxiCodeBits.getBits(datawords,
                            new byte[]{39, 40, 41, 42, 31, 32});
                    NumberFormat nf = new DecimalFormat("0000000000".substring(0, separator));

                    postcode = nf.format(pc);
                } else {
                    postcode = String.valueOf(
                            new char[]{
                                    MaxiCodeBits.CHARSET[0].charAt(
                                            MaxiCodeBits.getBits(datawords, new byte[]{39, 40, 41, 42, 31, 32})),
                                    MaxiCodeBits.CHARSET[0].charAt(
                                            MaxiCodeBits.getBits(datawords, new byte[]{33, 34, 35, 36, 25, 26})),
                                    MaxiCodeBits.CHARSET[0].charAt(
                                            MaxiCodeBits.getBits(datawords, new byte[]{27, 28, 29, 30, 19, 20})),
                                    MaxiCodeBits.CHARSET[0].charAt(
                                            MaxiCodeBits.getBits(datawords, new byte[]{21, 22, 23, 24, 13, 14})),
                                    MaxiCodeBits.CHARSET[0].charAt(
                                            MaxiCodeBits.getBits(datawords, new byte[]{15, 16, 17, 18, 7, 8})),
                                    MaxiCodeBits.CHARSET[0].charAt(
                                            MaxiCodeBits.getBits(datawords, new byte[]{9, 10, 11, 12, 1, 2}))
                            });
                }

                // Country and service are 10-bit numbers padded to three digits, so 5 becomes 005.
                NumberFormat nf3 = new DecimalFormat("000");
                String country = nf3.format(MaxiCodeBits.getBits(datawords, new byte[]{53, 54, 43, 44, 45, 46,
                        47, 48, 37, 38}));
                String service = nf3.format(MaxiCodeBits.getBits(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49,
                        50, 51, 52}));

                sb.append(MaxiCodeBits.getString(datawords, 10, 84));
                // If the text starts with the seven-character header, the three fields go in at
                // offset 9, after the header and the two characters that follow it; otherwise they
                // go at the very front.
                if (sb.toString().startsWith("[)>\u001E01\u001D")) {
                    sb.insert(9, postcode + '\u001D' + country + '\u001D' + service + '\u001D');
                } else {
                    sb.insert(0, postcode + '\u001D' + country + '\u001D' + service + '\u001D');
                }

                break;
            case 4:
                // Modes 4 and 5 start at codeword 1 because codeword 0 holds the mode.
                sb.append(MaxiCodeBits.getString(datawords, 1, 93));
                break;
            case 5:
                sb.append(MaxiCodeBits.getString(datawords, 1, 77));
                break;
        }

        resultString = sb.toString();
        // The mode doubles as the reported error-correction level; it is never null, so the
        // metadata is always attached.
        String ecLevel = String.valueOf(mode);

        // The result carries the compacted, corrected codewords, not the full 144.
        Result r = new Result(
                resultString,
                datawords,
                NO_POINTS,
                BarcodeFormat.MAXICODE);
        if (ecLevel != null) {
            r.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        return r;
    }
}
