/*
 * Decodes an 84-bit compressed field into GTIN, weight and optional date text, using the weight
 * prefix and date identifier supplied by the caller.
 */
package unnamed;

public final class Gs1DateDecoder extends AbstractWeightDecoder {

    public final String identifier;
    public final String prefix;

    public Gs1DateDecoder(AiSequence information, String prefix, String identifier) {
        super(information);
        this.identifier = identifier;
        this.prefix = prefix;
    }

    @Override
    public String parseInformation() throws BarcodeNotFoundException {
        // Any other size means this layout does not apply.
        if (getInformation().getSize() != 84) {
            throw BarcodeNotFoundException.getNotFoundInstance();
        }
        StringBuilder sb = new StringBuilder();
        encodeCompressedGtin(sb, 8);
        encodeCompressedWeight(sb, 48, 20);
        appendDate(sb, 68);
        return sb.toString();
    }

    @Override
    public void addWeightCode(StringBuilder sb, int value) {
        sb.append('(');
        sb.append(prefix);
        // Keeps the digits above the last five, e.g. 312345 gives (prefix3), while checkWeight
        // keeps the low five, 12345.
        value /= 100000;
        sb.append(value);
        sb.append(')');
    }

    @Override
    public int checkWeight(int currentPos) {
        return currentPos % 100000;
    }

    public final void appendDate(StringBuilder buf, int pos) {
        int dateCode = getGeneralDecoder().extractNumericValue(pos, 16);
        // Code 38400 appends nothing at all.
        if (dateCode == 38400) {
            return;
        }

        buf.append('(');
        buf.append(identifier);
        buf.append(')');
        // Code 12345 gives day 25, then 385 gives month 2 and year 32, appended as 320225 after
        // the identifier; each part is zero-padded to two digits.
        int day = dateCode % 32;

        dateCode /= 32;
        int month = dateCode % 12 + 1;
        int year = dateCode / 12;

        if (year / 10 == 0) {
            buf.append('0');
        }
        buf.append(year);
        if (month / 10 == 0) {
            buf.append('0');
        }
        buf.append(month);
        if (day / 10 == 0) {
            buf.append('0');
        }
        buf.append(day);
    }

}
