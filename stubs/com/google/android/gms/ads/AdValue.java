package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (an ad service; the served versions lack this API): 
 * the value of a paid event, in USD, of as many micros as a test's call to
 * setValueMicrosForTest gave (0 until then); the precision is unknown.
 */
public final class AdValue {
    /**
     * One value for every ad; the real SDK reports each impression's own earnings.
     */
    private static long nextValueMicros;
    private final long valueMicros;

    private AdValue(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    /** Called by tests only. */
    public static void setValueMicrosForTest(long valueMicros) {
        nextValueMicros = valueMicros;
    }

    static AdValue next() {
        return new AdValue(nextValueMicros);
    }

    public String getCurrencyCode() {
        return "USD";
    }

    public int getPrecisionType() {
        return 0;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
