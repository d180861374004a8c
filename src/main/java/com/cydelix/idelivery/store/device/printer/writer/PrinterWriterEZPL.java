/*
 * Builds EZPL label-printer commands and sends them through the attached printer. Text goes out
 * either as an AZ1 command string with CRLF appended, or is rendered to a bitmap by drawText and
 * passed to putImage. putImage dithers that bitmap to black and white, packs it into a Q graphics
 * command and writes the bytes. putImage also returns a text preview of the source pixels, and
 * startPrint is still left abstract.
 */
package com.cydelix.idelivery.store.device.printer.writer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import com.cydelix.idelivery.store.utility.LogUtility;

import java.util.ArrayList;
import java.util.List;

public abstract class PrinterWriterEZPL extends BasePrinterWriter {

    public void writeBig5(String cmd) {
        LogUtility.d("PrinterWriterEZPL" + cmd);
        if (mPrinter != null) {
            // Every command sent this way is terminated with CRLF, and only when a printer is
            // attached.
            cmd += "\r\n";
            mPrinter.writeBig5(cmd);
        }
    }


    /**
     * [Description] printer driver function that triggers the printer to
     * print a text string. Chinese printing also use this function.
     *
     * @param x position in dot
     * @param y position in dot
     */
    public void writeTextBig5(int x, int y, int xMulti, int yMulti, String xData) {
        writeTextBig5(x, y, xMulti, yMulti, 0, 0, xData);
    }

    public void writeTextBig5(int x, int y, int xMulti, int yMulti, int orientation, int font, String xData) {
        // Null or empty text sends nothing at all.
        if (TextUtils.isEmpty(xData)) {
            return;
        }
        // For example, writeTextBig5(10, 20, 1, 1, "AB") produces "AZ1,10,20,1,1,0,0,AB", followed
        // by the CRLF that writeBig5 adds.
        String cmd = "AZ1,";
        cmd += (x + "," + y + "," + xMulti + "," + yMulti + "," + orientation + "," + font + "," + xData);
        writeBig5(cmd);
    }


    public void writeText(int x, int y, int xMulti, int yMulti, int orientation, String selFontName, int Ratio,
                          String xData) {
        if (TextUtils.isEmpty(xData)) {
            return;
        }
        String cmd = "AT,";
        cmd += (x + "," + y + "," + xMulti + "," + yMulti + "," + orientation + "," + selFontName + "," + Ratio + "," + xData);

        // the built command is not sent; a fixed command is written instead
        cmd = "AT,50,324,90,90,0,0BTU,0,0,01234ABCDE";
        // Written as raw bytes in the platform default charset, without the CRLF that writeBig5
        // appends.
        writeBytes(cmd.getBytes());

    }

    private int GetGreyLevel(int color) {
        // Averages the red, green and blue bytes of an ARGB colour and ignores alpha. For example,
        // 0xFF808080 gives (128 + 128 + 128) / 3 = 128.
        int bGray = ((color & 0x00FF0000) >> 16) + ((color & 0x0000FF00) >> 8) + (color & 0x000000FF);
        bGray = bGray / 3;
        if (bGray > 255) {
            bGray = 255;
        }
        return bGray;
    }

    /**
     * color calculate
     *
     * @return average of the three channels
     */
    private int pixelBrightness(int iRed, int iGreen, int iBlue) {
        // Integer division, so for example (1, 1, 0) averages to 0.
        return (iRed + iGreen + iBlue) / 3;
    }

    public String putImage(int x, int y, Bitmap image) {
        String rev = "";

        int l_nGraphByteCount = 0;
        int l_nWidth = 0, l_nHeight = 0, l_nColor = 0, i = 0;
        int[] l_pPixels = null;
        int[][] intArray = null;
        String str = "";
        l_nHeight = image.getHeight();
        l_nWidth = image.getWidth();
        // getPixels fills the array row by row, so the pixel at (row, col) sits at row * width +
        // col.
        l_pPixels = new int[l_nHeight * l_nWidth];

        // dithering error buffer, indexed [x][y]
        intArray = new int[l_nWidth][l_nHeight];

        l_nColor = 0;

        image.getPixels(l_pPixels, 0, l_nWidth, 0, 0, l_nWidth, l_nHeight);

        // The preview is built from the undithered pixels, one character per pixel and one line
        // per row. Only exact Color.WHITE becomes "■", and every other colour becomes "□".
        for (int row = 0; row < image.getHeight(); ++row) {
            for (int col = 0; col < image.getWidth(); ++col) {
                l_nColor = l_pPixels[(row * image.getWidth()) + col];
                str = (l_nColor == Color.WHITE) ? "■" : "□";
                rev += str;

            }
            rev += "\n";
        }

        rev += "---------------------------------------\n";

        // serpentine error diffusion
        for (int col = 0; col < l_nHeight; col++) {
            if ((col & 1) == 0) {
                for (int a = 0; a < l_nWidth; a++) {

                    l_nColor = l_pPixels[(col * l_nWidth) + a];
                    // Adds the pixel's darkness (255 minus grey) to the error already pushed onto
                    // it. At 128 or more the pixel turns black and 255 is subtracted, leaving a
                    // signed remainder. For example, mid-grey 128 gives 127, stays white and
                    // carries an error of 127.
                    intArray[a][col] += (255 - GetGreyLevel(l_nColor));

                    if (intArray[a][col] >= 128) {
                        intArray[a][col] -= 255;
                        l_pPixels[(col * l_nWidth) + a] = Color.BLACK;
                    } else {
                        l_pPixels[(col * l_nWidth) + a] = Color.WHITE;
                    }

                    // Integer division truncates toward zero. For example, an error of 127 gives
                    // ERR = 7, so the shares are 49, 35, 21 and 7, totalling 112, and the
                    // remaining 15 is dropped.
                    int ERR = intArray[a][col] / 16;

                    if (a < l_nWidth - 1) {
                        intArray[a + 1][col] += ERR * 7;
                    }

                    if (col < l_nHeight - 1) {

                        intArray[a][col + 1] += ERR * 5;

                        if (a > 0) {

                            intArray[a - 1][col + 1] += ERR * 3;
                        }

                        if (a < l_nWidth - 1) {

                            intArray[a + 1][col + 1] += ERR;
                        }
                    }
                }
            } else {
                for (int a = l_nWidth - 1; a >= 0; a--) {

                    l_nColor = l_pPixels[(col * l_nWidth) + a];
                    intArray[a][col] += (255 - GetGreyLevel(l_nColor));

                    if (intArray[a][col] >= 128) {
                        intArray[a][col] -= 255;
                        l_pPixels[(col * l_nWidth) + a] = Color.BLACK;
                    } else {
                        l_pPixels[(col * l_nWidth) + a] = Color.WHITE;
                    }

                    int ERR = intArray[a][col] / 16;

                    if (a > 0) {

                        intArray[a - 1][col] += ERR * 7;
                    }

                    if (col < l_nHeight - 1) {

                        intArray[a][col + 1] += ERR * 5;

                        if (a < l_nWidth - 1) {

                            intArray[a + 1][col + 1] += ERR * 3;
                        }

                        if (a > 0) {

                            intArray[a - 1][col + 1] += ERR;
                        }
                    }
                }
            }
        }

        // 每行的byte數
        l_nGraphByteCount = ((l_nWidth / 8) + 2);

        List<Byte> postByte = new ArrayList<Byte>();

        // Output layout is the header "Q<x>,<y>,<bytes per row>,<height>" with CRLF, then height ×
        // bytesPerRow bitmap bytes, then a closing CRLF.
        byte[] b = ("Q" + x + "," + y + "," + Integer.toString(l_nGraphByteCount)
                + "," + Integer.toString(l_nHeight) + "\r\n")
                .getBytes();

        byte[] buf = "\r\n".getBytes();

        // header
        for (int j = 0; j < b.length; j++) {
            postByte.add(b[j]);
        }

        // bitmap data
        for (int col = 0; col < l_nHeight; col++) {

            for (int i2 = 0; i2 < l_nGraphByteCount; i2++) {
                i = 0;
                // Packs eight pixels per byte, most significant bit first, with a set bit marking
                // a dark pixel. Positions past the image width read as white, so padding bits stay
                // 0.
                for (int a = 0; a < 8; a++) {
                    i = i << 1;

                    l_nColor = ((i2 * 8 + a) < l_nWidth) ? l_pPixels[(col * l_nWidth) + (i2 * 8 + a)] : Color.WHITE;

                    // After dithering, each pixel is exactly black or white. Black averages below
                    // 127 and sets the bit; white does not.
                    if (pixelBrightness((l_nColor & 0xFFFF0000) >> 16, (l_nColor & 0x00FFFF00) >> 8,
                            l_nColor & 0x0000FFFF) < 127) {
                        i = (i | 1);

                    }
                }

                // Only the low 8 bits are kept, so a full byte of eight black pixels, 255, is
                // stored as -1.
                postByte.add((byte) i);

            }
        }

        rev += "---------------------------------------\n";

        for (int j = 0; j < buf.length; j++) {
            postByte.add(buf[j]);
        }

        byte[] finalByte = new byte[postByte.size()];
        for (int j = 0; j < postByte.size(); j++) {
            finalByte[j] = (byte) postByte.get(j);
        }

        Log.d("Godex JAR putimage", Integer.toString(finalByte.length));
        writeBytes(finalByte);
        return rev;
    }


    /**
     * write Image
     *
     * @param x x coordinate on labels
     * @param y y coordinate on labels
     * @param t Typeface
     * @param s Style
     * @param h textSize
     * @param xWidthLimit rotation in degrees
     * @param r reverse colors
     * @param m underline
     * @param xBold strike-through
     * @param data string data
     */
    public String writeText(int x, int y, Typeface t, int s, int h, int xWidthLimit, boolean r, boolean m, boolean xBold, String data) {
        // Combines the given typeface with style s, then renders the text to a bitmap and sends it
        // as a graphic at (x, y). The returned value is putImage's preview.
        Typeface tf = Typeface.create(t, s);
        boolean bBold = xBold;
        LogUtility.d("sendCommand(1)" + data);
        Bitmap myBitmap = drawText(tf, h, xWidthLimit, r, m, bBold, data);
        return putImage(x, y, myBitmap);
    }

    /**
     * draw bitmap from text
     */
    public Bitmap drawText(int Size, String Data) {
        // Default typeface, normal style, no rotation, no colour reversal, no underline and no
        // strike-through.
        Typeface tf = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        return drawText(tf, Size, 0, false, false, false, Data);
    }

    /**
     * draw bitmap from text
     *
     * @param t Typeface
     * @param h textSize
     * @param xWidthLimit rotation in degrees (0, 90, 180, 270)
     * @param r reverse colors
     * @param m underline
     * @param xBold strike-through
     * @param data string data
     */
    public Bitmap drawText(Typeface t, int h, int xWidthLimit, boolean r, boolean m, boolean xBold, String data) {

        Paint mPaint = null;
        Bitmap bm = null;
        Canvas g = null;
        boolean bRev = r;
        boolean bUnderline = m;
        boolean bBold = xBold;

        mPaint = new Paint();
        // Reverse mode draws white text on a black background instead of black on white.
        if (!bRev) {
            mPaint.setColor(Color.BLACK);
        } else {
            mPaint.setColor(Color.WHITE);
        }
        mPaint.setTypeface(t);// set font param
        mPaint.setTextSize(h);
        mPaint.setUnderlineText(bUnderline);
        mPaint.setStrikeThruText(bBold);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Width is the measured text width and height is |ascent| + |descent|, both truncated to
        // int. Empty text measures 0 wide, and Bitmap.createBitmap throws for a zero dimension.
        bm = Bitmap.createBitmap((int) mPaint.measureText(data), (int) (Math.abs(fm.ascent) + Math.abs(fm.descent)),
                Bitmap.Config.ARGB_8888);
        g = new Canvas(bm);

        if (!bRev) {
            g.drawColor(Color.WHITE);
        } else {
            g.drawColor(Color.BLACK);
        }

        // The baseline is placed at |ascent| so the tallest glyphs start at the top edge.
        float fy = Math.abs(fm.ascent);
        g.drawText(data, 0, fy, mPaint);


        Matrix m1 = new Matrix();
        // Only 0, 90, 180 and 270 set a rotation. Any other non-zero value keeps the identity
        // matrix but still passes through createBitmap below, returning an unrotated bitmap.
        switch (xWidthLimit) {
            case 0:
                break;
            case 90:
                m1.setRotate(90);
                break;
            case 180:
                m1.setRotate(180);
                break;
            case 270:
                m1.setRotate(270);
                break;
        }
        if (xWidthLimit != 0) {
            // A 90 or 270 degree turn swaps width and height, so the label graphic's byte count
            // and row count follow the rotated size.
            bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m1, true);
        }
        return bm;

    }

}
