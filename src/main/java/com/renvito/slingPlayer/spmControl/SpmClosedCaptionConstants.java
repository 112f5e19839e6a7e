/*
 * Defines closed caption result codes, lead-time limits in milliseconds, and enums for pen size,
 * edge style, font style, opacity, color, caption service and service type. Each enum constant
 * carries an integer code that getValue returns, and each enum's static of method maps an integer
 * back to a constant. Integers that match no code never produce null: they fall back to the
 * pass-through constant, or to the first service or the 608 type where no pass-through constant
 * exists. This lets stored or received integers be turned into enums without a separate range
 * check.
 */
package com.renvito.slingPlayer.spmControl;

public class SpmClosedCaptionConstants {

    /**
     * The non-negative codes report success, either finished (0) or started asynchronously (1);
     * every negative code is a kind of failure, so a sign test separates the two groups.
     */
    public static final int    CC_OPERATION_SUCCESS                     = 0;
    public static final int    CC_OPERATION_ASYNC_STARTED               = 1;
    public static final int    CC_OPERATION_FAILURE                     = -1;
    public static final int    CC_OPERATION_INPROGRESS                  = -2;
    public static final int    CC_OPERATION_NOTSUPPORTED                = -3;

    // Fastest lead we can support
    public static final int    SPM_LIMIT_CC_LEAD_MIN                    = 200;

    // Max supported lead is SPM_LIMIT_CC_LEAD_MAX milliSeconds
    public static final int    SPM_LIMIT_CC_LEAD_MAX                    = 1500;
    
    /**
     * This enum indicates the size of the pen.
     */
    public enum SpmClosedCaptionPenSize {
        /**
         * Codes run from -1 to 4, but VerySmall is 3 and VeryLarge is 4, so ordering by code does
         * not match ordering by size.
         */
        ESpmClosedCaptionPenSizePassThrough(-1), ESpmClosedCaptionPenSizeSmall(
                0), ESpmClosedCaptionPenSizeStandard(1), ESpmClosedCaptionPenSizeLarge(
                2), ESpmClosedCaptionPenSizeVerySmall(
                3), ESpmClosedCaptionPenSizeVeryLarge(4);
        /**
         * Holds the code given to the constructor; getValue returns it and of maps it back, so
         * of(c.getValue()) yields c for every pen size.
         */
        int m_value;
        
        private SpmClosedCaptionPenSize(int value){
            this.m_value = value;
        }
        
        /**
         * Matches codes 0 to 4 directly; -1 and any other value, such as 9, fall to PassThrough,
         * so a bad stored value is treated as no change rather than an error.
         */
        public static SpmClosedCaptionPenSize of(int value) {
           switch(value) {
               case 0:
                 return ESpmClosedCaptionPenSizeSmall;
               case 1:
                 return ESpmClosedCaptionPenSizeStandard;
               case 2:
                 return ESpmClosedCaptionPenSizeLarge;
               case 3:
                 return ESpmClosedCaptionPenSizeVerySmall;
               case 4:
                   return ESpmClosedCaptionPenSizeVeryLarge;
               case -1:
                   return ESpmClosedCaptionPenSizePassThrough;
              default:
                  return ESpmClosedCaptionPenSizePassThrough;
           }
       }
        
        public int getValue() {
            return this.m_value;
        }
    };
    
    /**
     * This enum indicates the Edge style
     */
    public enum SpmClosedCaptionEdgeStyle {
        /**
         * Edge style codes are consecutive from -1 (pass-through) to 5 (shadow right), in the
         * order the constants are declared.
         */
        ESpmClosedCaptionEdgeStylePassThrough(-1), ESpmClosedCaptionEdgeStyleNone(
                0), ESpmClosedCaptionEdgeStyleRaised(
                1), ESpmClosedCaptionEdgeStyleDepressed(
                2), ESpmClosedCaptionEdgeStyleUniform(
                3), ESpmClosedCaptionEdgeStyleShadowLeft(
                4), ESpmClosedCaptionEdgeStyleShadowRight(5);

        int m_value;
        
        private SpmClosedCaptionEdgeStyle(int value){
            this.m_value = value;
        }

        /**
         * Starts from PassThrough and overwrites it only when a case matches, so an unknown value
         * such as 6 or -2 returns PassThrough.
         */
        public static SpmClosedCaptionEdgeStyle of(int value) {
           SpmClosedCaptionEdgeStyle edgeStyle = ESpmClosedCaptionEdgeStylePassThrough;
           switch(value) {
               case -1:
                   edgeStyle = ESpmClosedCaptionEdgeStylePassThrough;
                   break;
               case 0:
                   edgeStyle = ESpmClosedCaptionEdgeStyleNone;
                   break;
               case 1:
                   edgeStyle = ESpmClosedCaptionEdgeStyleRaised;
                   break;
               case 2:
                   edgeStyle = ESpmClosedCaptionEdgeStyleDepressed;
                   break;
               case 3:
                   edgeStyle = ESpmClosedCaptionEdgeStyleUniform;
                   break;
               case 4:
                   edgeStyle = ESpmClosedCaptionEdgeStyleShadowLeft;
                   break;
               // Case 5 is the last label, so leaving out break still ends the switch with
               // ShadowRight assigned.
               case 5:
                   edgeStyle = ESpmClosedCaptionEdgeStyleShadowRight;
           }
           return edgeStyle;
       }
        
        public int getValue(){
            return this.m_value;
        }
    }
    
    
    /**
     * This enum indicates Font style to be used.
     */
    public enum SpmClosedCaptionFontStyle {
        /**
         * Font style codes are consecutive from -1 (pass-through) to 7 (small caps), matching
         * declaration order.
         */
        ESpmClosedCaptionFontStylePassThrough(-1), ESpmClosedCaptionFontStyleDefault(
                0), ESpmClosedCaptionFontStyleMonospacedSerifs(
                1), ESpmClosedCaptionFontStyleProportionalSerifs(
                2), ESpmClosedCaptionFontStyleMonospacedNoSerifs(
                3), ESpmClosedCaptionFontStyleProportionalNoSerifs(
                4), ESpmClosedCaptionFontStyleCasual(
                5), ESpmClosedCaptionFontStyleCursive(
                6), ESpmClosedCaptionFontStyleSmallCaps(7);
        
        int m_value;
        
        private SpmClosedCaptionFontStyle(int value){
            this.m_value = value;
        }
        
        /**
         * Uses the same fallback pattern as the edge style lookup: the result starts as
         * PassThrough and stays there for any value outside -1 to 7, e.g. 8.
         */
        public static SpmClosedCaptionFontStyle of(int value){
            SpmClosedCaptionFontStyle fontStyle = ESpmClosedCaptionFontStylePassThrough;
            switch(value){
                case -1:
                    fontStyle = ESpmClosedCaptionFontStylePassThrough;
                    break;
                case 0:
                    fontStyle = ESpmClosedCaptionFontStyleDefault;
                    break;
                case 1:
                    fontStyle = ESpmClosedCaptionFontStyleMonospacedSerifs;
                    break;
                case 2:
                    fontStyle = ESpmClosedCaptionFontStyleProportionalSerifs;
                    break;
                case 3:
                    fontStyle = ESpmClosedCaptionFontStyleMonospacedNoSerifs;
                    break;
                case 4:
                    fontStyle = ESpmClosedCaptionFontStyleProportionalNoSerifs;
                    break;
                case 5:
                    fontStyle = ESpmClosedCaptionFontStyleCasual;
                    break;
                case 6:
                    fontStyle = ESpmClosedCaptionFontStyleCursive;
                    break;
                case 7:
                    fontStyle = ESpmClosedCaptionFontStyleSmallCaps;
                    break;
            }
            return fontStyle;
        }
        
        public int getValue(){
            return this.m_value;
        }
    }

    /**
     * This enum indicates color opacity.
     */
    public enum SpmClosedCaptionOpacity {
        /**
         * Opacity codes run from -1 to 3; unlike the other enums here, these constant names have
         * no leading E.
         */
        SpmClosedCaptionOpacityPassThrough(-1), SpmClosedCaptionOpacitySolid(
                0), SpmClosedCaptionOpacityFlash(1), SpmClosedCaptionOpacityTranslucent(
                2), SpmClosedCaptionOpacityTransparent(3);
        
        int m_value;
        
        private SpmClosedCaptionOpacity(int value){
            this.m_value = value;
        }
        
        /**
         * Returns directly from each case; the default branch covers both -1 and unknown values
         * such as 4, so both give PassThrough.
         */
        public static SpmClosedCaptionOpacity of (int value) {
            switch (value) {
                case 0:
                    return SpmClosedCaptionOpacitySolid;
                case 1:
                    return SpmClosedCaptionOpacityFlash;
                case 2:
                    return SpmClosedCaptionOpacityTranslucent;
                case 3:
                    return SpmClosedCaptionOpacityTransparent;
                default:
                   return SpmClosedCaptionOpacityPassThrough;
            }
        }
        
        public int getValue(){
            return this.m_value;
        }
    }

    /**
     * This enum indicates color codes supported.
     */
    public enum SpmClosedCaptionColor {
        /**
         * Color codes run from -1 (pass-through) through 0 to 7, from white to black, in
         * declaration order.
         */
        SpmClosedCaptionColorPassThrough(-1), SpmClosedCaptionColorWhite(
                0), SpmClosedCaptionColorGreen(
                1), SpmClosedCaptionColorBlue(2), SpmClosedCaptionColorCyan(
                3), SpmClosedCaptionColorRed(
                4), SpmClosedCaptionColorYellow(
                5), SpmClosedCaptionColorMagenta(
                6), SpmClosedCaptionColorBlack(7);
        
        int m_value;
        
        private SpmClosedCaptionColor(int value) {
            this.m_value = value;
        }
        
        /**
         * Starts as PassThrough and keeps it when no case matches; for example of(8) returns
         * PassThrough, while of(7) returns Black.
         */
        public static SpmClosedCaptionColor of(int value) {
           SpmClosedCaptionColor color = SpmClosedCaptionColorPassThrough;
           switch(value) {
            case -1:
                color = SpmClosedCaptionColorPassThrough;
                break;
            case 0:
                color = SpmClosedCaptionColorWhite;
                break;
            case 1:
                color = SpmClosedCaptionColorGreen;
                break;
            case 2:
                color = SpmClosedCaptionColorBlue;
                break;
            case 3:
                color = SpmClosedCaptionColorCyan;
                break;
            case 4:
                color = SpmClosedCaptionColorRed;
                break;
            case 5:
                color = SpmClosedCaptionColorYellow;
                break;
            case 6:
                color = SpmClosedCaptionColorMagenta;
                break;
            case 7:
                color = SpmClosedCaptionColorBlack;
           }
           return color;
        }
        
        public int getValue() {
            return this.m_value;
        }
    }
    
    /**
     * Service codes run from 1 to 6 and, unlike the other caption enums, there is no pass-through
     * or zero code.
     */
    public enum SpmClosedCaptionService {
        ESpmClosedCaptionService1(1), ESpmClosedCaptionService2(
                2), ESpmClosedCaptionService3(3), ESpmClosedCaptionService4(
                4), ESpmClosedCaptionService5(
                5), ESpmClosedCaptionService6(6);
        
        int m_value;
        
        private SpmClosedCaptionService(int value){
            this.m_value = value;
        }
        
        /**
         * Defaults to Service1 for any value outside 1 to 6, so of(0) and of(7) both return
         * Service1 and cannot be told apart from a real request for service 1.
         */
        public static SpmClosedCaptionService of(int value){
            SpmClosedCaptionService service = ESpmClosedCaptionService1;
            switch(value) {
                case 1:
                    service = ESpmClosedCaptionService1;
                    break;
                case 2:
                    service = ESpmClosedCaptionService2;
                    break;
                case 3:
                    service = ESpmClosedCaptionService3;
                    break;
                case 4:
                    service = ESpmClosedCaptionService4;
                    break;
                case 5:
                    service = ESpmClosedCaptionService5;
                    break;
                // Case 6 is the last label, so the missing break does not fall through into
                // anything.
                case 6:
                    service = ESpmClosedCaptionService6;
            }
            return service;
        }
        
        public int getValue() {
            return this.m_value;
        }
    }
    
    /**
     * Only two service types exist, with code 1 for 608 and code 2 for 708.
     */
    public enum SpmClosedCaptionServiceType {
        ESpmClosedCaptionService608(1), ESpmClosedCaptionService708(2);
        
        int m_value;
        
        private SpmClosedCaptionServiceType(int value) {
            this.m_value = value;
        }
        
        /**
         * Only the value 2 selects the 708 type; 1, 0, negatives and any other integer all return
         * the 608 type.
         */
        public static SpmClosedCaptionServiceType of(int value) {
            switch(value) {
                case 2:
                    return SpmClosedCaptionServiceType.ESpmClosedCaptionService708;
                default:
                    return SpmClosedCaptionServiceType.ESpmClosedCaptionService608;
            }
        }
        
        public int getValue() {
            return m_value;
        }
    }
}
