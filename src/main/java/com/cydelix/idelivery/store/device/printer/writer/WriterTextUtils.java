/*
 * Static helpers that measure, wrap, pad and truncate receipt text in column units, with no shared
 * state. Any char whose code is above 0x200 counts as two units and any other char as one, and the
 * unit count is scaled by the font size plus one. The wrap methods cut text into lines, the
 * justify methods pad it with spaces to a paper width, and subText and ellipsizeEndText shorten
 * it.
 */
package com.cydelix.idelivery.store.device.printer.writer;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class WriterTextUtils {

    /**
     * Insert line breaks so that no line exceeds the given width
     *
     * @param line
     * @param maxWidth
     * @param fontWidth
     * @return
     */
    public static String changeLineText(String line, int maxWidth, int fontWidth) {
        int len = 0;

        int wordSize;
        String tmepLine = "";
        // The size is turned into a per-unit width, so size 0 costs 1 per narrow char and 2 per
        // wide char.
        fontWidth++;

        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (isWChar(c)) {
                wordSize = fontWidth * 2;
            } else {
                wordSize = fontWidth;
            }

            len += wordSize;

            // Uses >=, so the char that makes the total reach maxWidth starts the next line, and
            // len restarts at that char's own width. Example with maxWidth 4 and size 0: "abcd"
            // becomes "abc\nd".
            if (len >= maxWidth) {
                tmepLine += "\n";
                len = wordSize;
            }
            tmepLine += Character.toString(c);
        }
        return tmepLine;
    }

    public static List<String> changeLineTextList(String line, int maxWidth, int fontWidth) {
        List<String> list = new ArrayList<>();

        int len = 0;

        int wordSize;
        String temp = "";
        fontWidth++;

        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (isWChar(c)) {
                wordSize = fontWidth * 2;
            } else {
                wordSize = fontWidth;
            }

            len += wordSize;

            // Same break rule as changeLineText, but each finished segment is stored instead of
            // joined with a newline.
            if (len >= maxWidth) {
                list.add(temp);
                temp = "";
                len = wordSize;
            }
            temp += Character.toString(c);
        }
        // Adds the last pending segment only if it has text, so empty input yields an empty list.
        if(!TextUtils.isEmpty(temp)) {
            list.add(temp);
        }
        return list;
    }

    /**
     * Left Right Alignment
     *
     * @param left      Left text
     * @param right     Right text
     * @param maxlen    Print Paper Width
     * @param fontWidth Font Narrow
     */
    public static String leftRightJustify(String left, String right, int maxlen, int fontWidth) {
        StringBuffer space = new StringBuffer();

        int nLeftLen = 0,nRightLen = 0,offset;
        nLeftLen = WriterTextUtils.getStringLength(left);
        nRightLen = WriterTextUtils.getStringLength(right);
        // Finds the gap in characters: the paper width divided by the char width, minus both
        // texts' unit lengths. Example: maxlen 48, fontWidth 0, "Tea" (3) and "5.00" (4) give 41
        // spaces. A gap of zero or less returns an empty string.
        offset = (maxlen / (fontWidth + 1) ) - (nLeftLen+nRightLen);

        if(offset > 0){
            space.append(left);
            for (int k = 0; k < offset; k++) {
                space.append(" ");
            }
            space.append(right);
        }
        return space.toString();
    }

    public static int getStringLength(String str) {
        // Wide chars count as two units, so "Tea" is 3 and two wide chars are 4.
        int chineseLength = checkChineseLen(str);
        int englishLength = checkEnglishLen(str);
        return chineseLength * 2 + englishLength;
    }

    /**
     * Align Center
     *
     * @param str       String
     * @param maxlen    Print Paper Width
     * @param fontWidth Font Narrow
     */
    public static String centertJustify(String str, int maxlen, int fontWidth) {
        StringBuffer space = new StringBuffer();
        int chineseLength = checkChineseLen(str);
        int englishLength = checkEnglishLen(str);
        int textWidth = chineseLength * 2 + englishLength;
        int maxCount = maxlen / (fontWidth + 1);
        // Integer division drops any odd leftover space. Example: 48 columns with text width 10
        // gives 19 leading spaces. Text wider than the line makes this negative and returns an
        // empty string.
        int emptyCount = (maxCount - textWidth) / 2;
        if(emptyCount >= 0) {
            for (int k = 0; k < emptyCount; k++) {
                space.append(" ");
            }
            space.append(str);
        }
        return space.toString();
    }


    public static int checkChineseLen(String str) {
        int ch = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (isWChar(c)) {
                ch++;
            }
        }
        return ch;
    }

    public static int checkEnglishLen(String str) {
        int ch = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!isWChar(c)) {
                ch++;
            }
        }
        // Subtracts one if the string holds any newline at all, whatever the number of newlines.
        if (str.indexOf("\n") != -1)
            ch--;
        return ch;
    }

    /**
     * Join left and right text with spaces between them
     *
     * @param left
     * @param right
     * @param len
     * @return
     */
    public static String getSpaceText(String left, String right, int len) {
        // If right is longer than len, the gap becomes right's own length.
        if (right.length() <= len) {
            len = len - right.length();
        } else {
            len = right.length();
        }
        return left + getSpace(len) + right;
    }

    /**
     * Insert space
     *
     * @param len
     * @return
     */
    public static String getSpace(int len) {
        // Starts from three spaces, so the result holds len plus three spaces, and just three when
        // len is zero or less.
        String space = "   ";
        for (int k = 0; k < len; k++) {
            space += " ";
        }
        return space;
    }


    public static String getTextWithLength(String text, int length) {
        String string = "";
        for (int i = 0; i < length; i++) {
            string += text;
        }
        return string;
    }

    public static boolean isWChar(char c) {
        if (c > 0x200) {
            return true;
        } else {
            return false;
        }
    }


    public static String subText(String product, int maxLen, int fontSize) {
        String key = "", temp;

        int nLen = 0;
        int wrodWidth = fontSize + 1;
        for (int i = 0; i < product.length(); i++) {
            temp = String.valueOf(product.charAt(i));
            key += temp;
            // The char that pushes nLen past maxLen is still appended before the loop stops.
            nLen += getStringLength(temp) * wrodWidth;
            if (nLen > maxLen)
                break;
        }
        return key;
    }

    public static String getParseText(Context context, int resId, Object ...values) {
        String text = "";
        try {
            // Any failure, such as a format that does not match the values, returns an empty
            // string.
            text = String.format(context.getString(resId), values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Ellipsize Text
     *
     * @param product
     * @param emp
     * @return
     */
    public static String ellipsizeEndText(String product, String emp, int maxLen, int fontSize) {
        int wordWidth = fontSize + 1;
        int nLen = getStringLength(product) * wordWidth;
        int empWidth = getStringLength(emp) * wordWidth;
        String newProductStr = product;
        // Cuts to maxLen minus the ending's width so the appended ending fits. Example: with size
        // 0, maxLen 10 and "..." (3), the text is cut near 7 units.
        if(nLen > maxLen) {
            newProductStr = subText(product, maxLen - empWidth, fontSize) + emp;
        }
        return newProductStr;
    }

}
