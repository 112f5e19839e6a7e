/*
 * Holds reusable count and score arrays for linear barcode readers, which are read back through
 * getters that return the same arrays. Static helpers test counts against fixed bounds or a
 * pattern table, and adjust one count chosen by a parallel score array.
 */
package unnamed;

public abstract class CounterReader extends LinearBarcodeReader {

    public final int[] pairCounts = new int[4];
    public final int[] elementCounts = new int[8];
    public final float[] confidences = new float[4];
    public final float[] scores = new float[4];
    /**
     * Half the length of elementCounts, so four each.
     */
    public final int[] evenCounts = new int[elementCounts.length / 2];
    public final int[] oddCounts = new int[elementCounts.length / 2];

    /**
     * Needs the first two of four elements to make up a share of their sum inside the fixed range,
     * and the largest element to be under ten times the smallest; {5,5,1,1} gives 10/12 and
     * passes, while all zeros give NaN and fail.
     */
    public static boolean isValidRatio(int[] elements) {
        int leftSum = elements[0] + elements[1];
        int rightSum = leftSum + elements[2] + elements[3];
        float ratio = (float) leftSum / rightSum;
        if (ratio >= 0.7916667f && ratio <= 0.89285713f) {
            int minSize = Integer.MAX_VALUE;
            int maxSize = Integer.MIN_VALUE;
            for (int element : elements) {
                if (element > maxSize) {
                    maxSize = element;
                }
                if (element < minSize) {
                    minSize = element;
                }
            }
            return maxSize < 10 * minSize;
        }
        return false;
    }

    /**
     * Returns the first table index whose variance is below 0.2, so earlier entries win; with no
     * match it throws the not-found exception.
     */
    public static int findBestMatch(int[] pattern, int[][] patterns) throws BarcodeNotFoundException {
        for (int i = 0; i < patterns.length; i++) {
            int[] guessPattern = patterns[i];
            if (LinearBarcodeReader.patternMatchVariance(pattern, guessPattern, 0.45f) < 0.2f) {
                return i;
            }
        }
        throw BarcodeNotFoundException.getNotFoundInstance();
    }

    public final int[] getElementCounts() {
        return elementCounts;
    }

    public final int[] getPairCounts() {
        return pairCounts;
    }

    public final int[] getOddCounts() {
        return oddCounts;
    }

    public final float[] getScores() {
        return scores;
    }

    public final int[] getEvenCounts() {
        return evenCounts;
    }

    public final float[] getConfidences() {
        return confidences;
    }

    /**
     * Decrements the entry whose score is lowest and keeps the earliest on ties; decrement must be
     * at least as long as array.
     */
    public static void decrementMin(int[] array, float[] decrement) {
        int index = 0;
        float fMin = decrement[0];
        for (int i = 1; i < array.length; i++) {
            if (decrement[i] < fMin) {
                fMin = decrement[i];
                index = i;
            }
        }
        array[index]--;
    }

    /**
     * Mirror of decrementMin: raises the entry with the highest score.
     */
    public static void incrementMax(int[] array, float[] increment) {
        int index = 0;
        float fMax = increment[0];
        for (int i = 1; i < array.length; i++) {
            if (increment[i] > fMax) {
                fMax = increment[i];
                index = i;
            }
        }
        array[index]++;
    }
}
