/*
 * Converts the device's accessibility caption preferences into the player's closed-caption option
 * types. getDefaultOptions builds an options object with fresh text and window attribute holders
 * and selects service 1 of the 608 type. getSystemSettings then reads the user caption style and
 * font scale from CaptioningManager, maps each value through the private converters, and writes
 * the results into those holders and the visibility flag. Each converter starts from a fallback
 * value and replaces it only on an exact match, so an unrecognised setting gives the fallback
 * rather than an error.
 */
package com.renvito.slingPlayer.slingClient;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager;
import android.view.accessibility.CaptioningManager.CaptionStyle;

import com.renvito.slingPlayer.spmControl.SpmClosedCaptionConstants.SpmClosedCaptionColor;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionConstants.SpmClosedCaptionEdgeStyle;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionConstants.SpmClosedCaptionFontStyle;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionConstants.SpmClosedCaptionPenSize;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionConstants.SpmClosedCaptionService;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionConstants.SpmClosedCaptionServiceType;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionOptions;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionTextAttribs;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionWindowAttribs;

/**
 * If Closed Caption is enabled from settings menu, then following caption options will be applied for closed caption display.
 */
public class ClosedCaptionHelper
{
    /**
     * Private, so the class is used only through its static helpers.
     */
    private ClosedCaptionHelper()
    {
        
    }
    
    /**
     * Returns a new object on each call. It supplies the text and window attributes that
     * getSystemSettings writes into, so its result can be passed straight there.
     */
    public static SpmClosedCaptionOptions getDefaultOptions()
    {
        SpmClosedCaptionOptions closedCaptionOptions = new SpmClosedCaptionOptions();
        
        SpmClosedCaptionTextAttribs spmClosedCaptionTextAttribs = new SpmClosedCaptionTextAttribs();
        
        SpmClosedCaptionWindowAttribs spmClosedCaptionWindowAttribs = new SpmClosedCaptionWindowAttribs();
        
        closedCaptionOptions.setCurrentService(SpmClosedCaptionServiceType.ESpmClosedCaptionService608, SpmClosedCaptionService.ESpmClosedCaptionService1);
        
        closedCaptionOptions.setTextAttribs(spmClosedCaptionTextAttribs);
        
        closedCaptionOptions.setWindowAttribs(spmClosedCaptionWindowAttribs);
        
        return closedCaptionOptions;
    }
    
    /**
     * Matches the whole ARGB value, alpha included, against the opaque platform constants;
     * anything else maps to black. For example, a half-transparent white of 0x80FFFFFF is not
     * equal to Color.WHITE (0xFFFFFFFF), so it becomes black.
     */
    private static SpmClosedCaptionColor getColor(int iColor)
    {
        SpmClosedCaptionColor spmColor = SpmClosedCaptionColor.SpmClosedCaptionColorBlack;
        
        if(iColor == Color.WHITE)
        {
            spmColor = SpmClosedCaptionColor.SpmClosedCaptionColorWhite;
        }
        else if(iColor == Color.RED)
        {
            spmColor = SpmClosedCaptionColor.SpmClosedCaptionColorRed;
        }
        else if(iColor == Color.GREEN)
        {
            spmColor = SpmClosedCaptionColor.SpmClosedCaptionColorGreen;
        }
        else if(iColor == Color.BLUE)
        {
            spmColor = SpmClosedCaptionColor.SpmClosedCaptionColorBlue;
        }
        else if(iColor == Color.MAGENTA)
        {
            spmColor = SpmClosedCaptionColor.SpmClosedCaptionColorMagenta;
        }
        else if(iColor == Color.CYAN)
        {
            spmColor = SpmClosedCaptionColor.SpmClosedCaptionColorCyan;
        }
        else if(iColor == Color.YELLOW)
        {
            spmColor = SpmClosedCaptionColor.SpmClosedCaptionColorYellow;
        }
        return spmColor;
    }
    
    /**
     * Drop shadow maps to the right-hand shadow style and outline maps to the uniform style.
     * EDGE_TYPE_NONE and any unlisted value keep the none default.
     */
    private static SpmClosedCaptionEdgeStyle getEdgeStyle(int iStyle)
    {
        SpmClosedCaptionEdgeStyle eStyle = SpmClosedCaptionEdgeStyle.ESpmClosedCaptionEdgeStyleNone;
        
        switch(iStyle)
        {
          case CaptionStyle.EDGE_TYPE_DEPRESSED:
              eStyle = SpmClosedCaptionEdgeStyle.ESpmClosedCaptionEdgeStyleDepressed;
              break;
              
          case CaptionStyle.EDGE_TYPE_DROP_SHADOW:
              eStyle = SpmClosedCaptionEdgeStyle.ESpmClosedCaptionEdgeStyleShadowRight;
              break;
              
          case CaptionStyle.EDGE_TYPE_OUTLINE:
              eStyle = SpmClosedCaptionEdgeStyle.ESpmClosedCaptionEdgeStyleUniform;
              break;
              
          case CaptionStyle.EDGE_TYPE_RAISED:
              eStyle = SpmClosedCaptionEdgeStyle.ESpmClosedCaptionEdgeStyleRaised;
              break;
              
          default:
              break;            
        }
        return eStyle;
    }
    
    /**
     * Compares the font scale by exact float equality against four fixed steps, so a scale such as
     * 1.25 or 0.75 falls through to standard size.
     */
    private static SpmClosedCaptionPenSize getFontSize(float size)
    {
        SpmClosedCaptionPenSize eSize = SpmClosedCaptionPenSize.ESpmClosedCaptionPenSizeStandard;
        
        if(size == 0.5f)
        {
            eSize =  SpmClosedCaptionPenSize.ESpmClosedCaptionPenSizeSmall;
        }
        else if(size == 1.0f)
        {
            eSize =  SpmClosedCaptionPenSize.ESpmClosedCaptionPenSizeStandard;
        }
        else if(size == 1.5f)
        {
            eSize =  SpmClosedCaptionPenSize.ESpmClosedCaptionPenSizeLarge;
        }
        else if(size == 2.0f)
        {
            eSize =  SpmClosedCaptionPenSize.ESpmClosedCaptionPenSizeVeryLarge;
        }
        return eSize;
    }
    /**
     * A null typeface gives the default style. Monospace and sans serif are matched by reference
     * to the platform's shared typefaces. Casual, cursive and small capitals are compared with
     * equals against typefaces created by family name. Any other face, such as serif, stays
     * default.
     */
    private static SpmClosedCaptionFontStyle getFontStyle(Typeface face)
    {
        
        SpmClosedCaptionFontStyle eFont = SpmClosedCaptionFontStyle.ESpmClosedCaptionFontStyleDefault;
        
        if(face != null)
        {
            // These three are created on every non-null call, even when the face turns out to be
            // monospace or sans serif.
            Typeface cursive = Typeface.create("cursive", Typeface.NORMAL);
            Typeface casual = Typeface.create("casual", Typeface.NORMAL);
            Typeface smallCapitals = Typeface.create("small-capitals", Typeface.NORMAL);
            if(face == Typeface.MONOSPACE)
            {
                eFont = SpmClosedCaptionFontStyle.ESpmClosedCaptionFontStyleMonospacedNoSerifs;
            }
            else if(face == Typeface.SANS_SERIF)
            {
                eFont = SpmClosedCaptionFontStyle.ESpmClosedCaptionFontStyleProportionalNoSerifs;
            }
            else if (casual != null && face.equals(casual))
            {
                eFont = SpmClosedCaptionFontStyle.ESpmClosedCaptionFontStyleCasual;
            }
            else if (cursive!=null && face.equals(cursive))
            {
                eFont = SpmClosedCaptionFontStyle.ESpmClosedCaptionFontStyleCursive;
            }
            else if (smallCapitals != null && face.equals(smallCapitals))
            {
                eFont = SpmClosedCaptionFontStyle.ESpmClosedCaptionFontStyleSmallCaps;
            }
        }
        
        return eFont;
    }
    
    /**
     * Requires opts to already hold text and window attributes, because their setters are called
     * without a null check; getDefaultOptions provides both. The system service result is also
     * used without a check, and CaptioningManager exists only from API level 19 onward.
     */
    public static void getSystemSettings(Context context, SpmClosedCaptionOptions opts)
    {
        
        SpmClosedCaptionTextAttribs txtAttrib = opts.getTextAttribs();
        SpmClosedCaptionWindowAttribs winAttrib = opts.getWindowAttribs();
        
        CaptioningManager manager = (CaptioningManager) context
                .getSystemService(Context.CAPTIONING_SERVICE);
        
        // Colors, edge type and typeface come from this style, but the font size comes from the
        // manager's font scale.
        CaptionStyle curStyle = manager.getUserStyle();
        
        Typeface curFont = curStyle.getTypeface();
        
        float curSize = manager.getFontScale();
        
        int curColor = curStyle.foregroundColor;
        
        int eEdgeStyle = curStyle.edgeType;
        
        int curEdgeColor = curStyle.edgeColor;

        int curTextBkgdColor = curStyle.backgroundColor;

        int curWinColor = curStyle.windowColor;

        SpmClosedCaptionFontStyle eFont = getFontStyle(curFont);
        
        SpmClosedCaptionEdgeStyle eEdge = getEdgeStyle(eEdgeStyle);
        
        SpmClosedCaptionPenSize eSize = getFontSize(curSize);
        
        SpmClosedCaptionColor eTextColor = getColor(curColor);

        SpmClosedCaptionColor eEdgeColor = getColor(curEdgeColor);

        SpmClosedCaptionColor eTxtBkGdColor = getColor(curTextBkgdColor);

        SpmClosedCaptionColor eWinColor = getColor(curWinColor);
        
        txtAttrib.setSpmClosedCaptionFontStyle(eFont);
        
        txtAttrib.setSpmClosedCaptionEdgeStyle(eEdge);
        
        txtAttrib.setSpmClosedCaptionFontSize(eSize);
        
        txtAttrib.setSpmClosedCaptionFontColor(eTextColor);
        
        txtAttrib.setSpmClosedCaptionEdgeColor(eEdgeColor);
        
        txtAttrib.setSpmClosedCaptionBkgdColor(eTxtBkGdColor);
        
        // The window attributes receive only their color; the text attributes get the other six
        // mapped values.
        winAttrib.setSpmClosedCaptionWindowColor(eWinColor);
        
        // Visibility follows the system caption switch, and the styles are copied even when
        // captions are turned off.
        opts.setVisibility(manager.isEnabled());
     
    }
}
