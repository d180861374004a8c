package com.cydelix.idelivery.store.device.printer.writer;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.cydelix.idelivery.store.device.printer.PrinterConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Command templates are instance fields that each setter patches in place before writing, so a
 * patched byte stays in the array until the next call changes it. Calls on one instance must not
 * interleave.
 */
public abstract class PrinterWriterEscPos extends BasePrinterWriter {
    protected static final int PAPER_80MM_WIDTH = 400;
    protected static final int PAPER_80MM_WIDTH_TEXT = 48;
    protected static final int PAPER_57MM_WIDTH_TEXT = 32;
    protected static final int WIDTH = 24;
    protected static final int HEIGHT = 50;
    protected static final int HEIGHT_2X = 100;
    protected static final int WIDTH_UNICODE = 12;
    protected static final int SPACE = 25;

    protected static final byte[] cmd_initPntr = {0x1b, 0x40};                           // Reset printer instructions
    protected byte[] cmd_enablePrinter = {0x1b, 0x3d, 0x01};                    // Enable printer instructions

    protected byte[] cmd_defaultLineSpace = {0x1b, 0x32};                        // Default line space
    protected byte[] cmd_smoothMode = {0x1d, 0x62, 0x00};                       // 0 – Turn on smoothing   1 – Turn off smoothing
    protected byte[] cmd_lineSpace = {0x1b, 0x33, 0x00};                      // Set line space instructions
    protected byte[] cmd_fontSize = {0x1d, 0x21, 0x00};                      // Font instructions
    protected byte[] cmd_fontAlign = {0x1b, 0x61, 0x00};                      // 0-Align left 1-Centre angle 2-Align right
    protected byte[] cmd_fontBold = {0x1b, 0x47, 0x00};                      // 0-Non-bold font,1-Bold font
    protected byte[] cmd_fontType = {0x1b, 0x4d, 0x00};                      // 0- Font A 1- Font B
    protected byte[] cmd_barcodeHeight = {0x1d, 0x68, 0x00};                   // Set barcode height
    protected byte[] cmd_barcodeWidth = {0x1d, 0x77, 0x00};                   // Set barcode width
    protected byte[] cmd_printBarcode = {0x1d, 0x6b, 0x00, 0x00};           // Print barcode

    protected byte[] cmd_QRCodeErrorCorrection = {0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x45, 0x00}; // QR code – Select error correction instruction
    protected byte[] cmd_QRCodeModel = {0x1d, 0x28, 0x6b, 0x04, 0x00, 0x31, 0x41, 0x00, 0x00}; // QR code – Select model instruction
    protected byte[] cmd_storeQRCode = {0x1d, 0x28, 0x6b, 0x00, 0x00, 0x31, 0x50, 0x30};      // QR code – Store data instruction
    protected byte[] cmd_QRCodeSize = {0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x43, 0x00};      // QR code – Select module instruction
    protected byte[] cmd_printQRCode = {0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x51, 0x30};      // QR code – Print instruction
    protected byte[] cmd_printBitmap = {0x1d, 0x76, 0x30, 0x00};                      // Print Bitmap

    protected byte[] cmd_toPageMode = {0x1b, 0x4c};                           // Select page mode
    protected byte[] cmd_pm_printArea = {0x1b, 0x57, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};    // SetPage mode printable area
    protected byte[] cmd_pm_moveYPos = {0x1d, 0x24, 0x00, 0x00};                 // Set absolute start point (y dots)
    protected byte[] cmd_pm_moveXPos = {0x1b, 0x24, 0x00, 0x00};                 // Set absolute start point (x dots)
    protected byte[] cmd_toStandardMode = {0x0c};                             // Turn to standard mode

    protected byte[] cmd_cutPaper = {0x1d, 0x56, 0x42, (byte) 0x80};               // Cut paper instructions
    protected byte[] cmd_wordSpace = {0x1c, 0x53, 0x00, 0x05};                 // Character line spacing
    protected byte[] cmd_chineseMode = {0x1c, 0x21, 0x00};                      // Chinese mode

    protected byte[] cmd_defineNVImage = {0x1c, 0x71, 0x01, 0x00, 0x00, 0x00, 0x00};     // Define NV bitmap
    protected byte[] cmd_printNVData2 = {0x1c, 0x70, 0x01, 0x00};                  // Print bitmap
    protected byte[] cmd_pageModePrint = {0x1B, 0x0C};

    protected byte[] cmd_openCashDrawer = {0x1b, 0x70, 0x00, 0x00, 0x00};

    protected byte[] cmd_sii_QRCodeSize = {0x12, 0x3b, 0x00};
    protected byte[] cmd_sii_QRCodePrint = {0x1d, 0x70, 0x01, 0x01, 0x4d, 0x00, 0x4e, 0x00, 0};
    protected byte[] cmd_sii_toStandardMode = {0x1b, 0x53};
    protected byte[] cmd_enableAutocutter = {0x12, 0x77, 0x01, 0x0c, 0x01, 0x00};

    @Override
    public void initPrinter() {
        // The reset goes out first. The extra command is sent only when a printer is attached and
        // its ID is 2; with no printer, only the reset is written.
        writeBytes(cmd_initPntr);
        if(mPrinter != null && mPrinter.getPrinterID() == PrinterConstants.SII_ID)
            writeBytes(cmd_enableAutocutter);
    }

    /**
     * Set the amount of row spacing
     *
     * @param lineSpace
     *            the width of row(0~255), general: 24
     */
    public void setLineSpace(int lineSpace) {
        // The cast keeps the low 8 bits, so only 0-255 is meaningful; 256 becomes 0.
        cmd_lineSpace[2] = (byte) lineSpace;
        writeBytes(cmd_lineSpace);
    }


    /**
     * Printer text label with CenterInPageMode
     *
     * @param posY
     * @param text
     * @param fontSizeEnum
     * @return
     */
    public int printTextCenterInPageMode(int posY, String text,
                                         int fontSizeEnum, int printAreaWidth) {
        int posX = 0;
        int len = 0;
        int fontWidth;
        setFontSize(fontSizeEnum);
        // Each half-width char takes (size+1)*12 dots and chars above 0x200 take twice that. For
        // example, size 1 gives 24 dots per half-width char and 48 per full-width one.
        fontWidth = (fontSizeEnum + 1) * WIDTH_UNICODE;

        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 0x200) {
                // full
                len += fontWidth * 2;
            } else {
                // half
                len += fontWidth;
            }
        }
        posX = (printAreaWidth - len) / 2;
        setPos(posX, posY);
        printText(text);
        // Next Y is posY plus (size+1)*50 dots. For example, posY 0 at size 1 returns 100.
        return posY + (fontSizeEnum + 1) * HEIGHT;
    }


    /**
     * Print text wrapped to the given width
     *
     * @param text
     * @param maxLen
     *            maximum line width
     * @param minLen
     *            font size
     */
    public void printText(String text, int maxLen, int minLen) {
        // minLen is passed on as the font width; changeLineText adds 1 to it before measuring.
        text = WriterTextUtils.changeLineText(text, maxLen, minLen);
        printText(text);
    }

    /**
     * print text,no space
     *
     * @param text
     */
    public void printText(String text) {
        // Every call ends with a newline, so each call prints its own line.
        text = text + "\n";
        try {
            // Encoding or write errors are only logged; the caller gets no signal.
            writeBig5(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     *   Print picture in flash memory
     */
    public void printLogo(int position, ImageMode ImageMode) {
        cmd_printNVData2[2] = (byte) position;// Picture number
        cmd_printNVData2[3] = ImageMode.value;// Print mode
        writeBytes(cmd_printNVData2);

    }

    /**
     * Two-dimensional code length
     *
     * @param barcodeLen
     */
    public void setQRCodeMode(int barcodeLen) {
        // Patches byte 7 of the same module-size command that setQRCodeSize uses, so the value
        // ends up as the module size.
        cmd_QRCodeSize[7] = (byte) barcodeLen;
        writeBytes(cmd_QRCodeSize);
    }


    /**
     * Two-dimensional code size
     *
     * @param size
     *            1-8
     */
    public void setQRCodeSize(int size) {
        cmd_QRCodeSize[7] = (byte) size;
        writeBytes(cmd_QRCodeSize);
    }


    /**
     * QR-ERROR Level
     *
     * @param type
     *            48-51
     */
    public void setQRCodeErrorCorrection(int type) {
        cmd_QRCodeErrorCorrection[7] = (byte) type;
        writeBytes(cmd_QRCodeErrorCorrection);

    }


    /**
     * QR mode
     */
    public void setQRCodeModel2() {
        cmd_QRCodeModel[7] = 50;
        writeBytes(cmd_QRCodeModel);
    }


    public void printQRCode(String code, int len) {
        byte[] text;
        try {
            // Padding adds spaces until the char count reaches len, but the check uses byte
            // length. With multibyte chars the encoded data can be longer than len. For example,
            // "abc" with len 5 becomes "abc  ".
            if (len > 0 && code.getBytes().length < len)
                for (int i = 0, num = len - code.length(); i < num; i++) {
                    code += " ";
                }

            text = code.getBytes("UTF-8");
            // The length field counts the data plus the three bytes 0x31 0x50 0x30 that follow it,
            // low byte first. For example, 300 data bytes give 303, which is low 47 and high 1.
            cmd_storeQRCode[3] = (byte) ((text.length + 3) % 256);
            cmd_storeQRCode[4] = (byte) ((text.length + 3) / 256);
            writeBytes(cmd_storeQRCode);
            writeBytes(code.getBytes("UTF-8"));
            // Print must come after store; it prints the symbol held in the printer's store.
            writeBytes(cmd_printQRCode);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Set barcode width
     */
    public void setBarcodeWidth(int l) {
        cmd_barcodeWidth[2] = (byte) l;
        writeBytes(cmd_barcodeWidth);

    }


    /**
     * Set height of barcode
     */
    public void setBarcodeHeight(int l) {
        cmd_barcodeHeight[2] = (byte) l;
        writeBytes(cmd_barcodeHeight);
    }


    public void printBarCode(String code) {
        byte[] text;
        try {
            text = code.getBytes("UTF-8");
            // This local array hides the field of the same name. The data length goes in a single
            // byte, so data over 255 bytes wraps.
            byte[] cmd_printBarcode = {0x1d, 0x6b, 0x48, (byte) text.length};
            writeBytes(cmd_printBarcode);
            writeBytes(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * merge bit array
     *
     * @param byte_1
     *            byte array 1
     * @param byte_2
     *            byte array 2
     * @return byte array 3</br>
     * @Title: byteMerger
     */
    public static byte[] byteMerger(byte[] byte_1, byte[] byte_2) {
        // Result is byte_1 followed by byte_2; either array may be empty.
        byte[] byte_3 = new byte[byte_1.length + byte_2.length];
        System.arraycopy(byte_1, 0, byte_3, 0, byte_1.length);
        System.arraycopy(byte_2, 0, byte_3, byte_1.length, byte_2.length);
        return byte_3;
    }

    /**
     * Print picture with bitmap
     */
    public void printBitmap(Bitmap bitmap) {
        // The command is followed directly by the 4-byte size header and raster rows from
        // getBytesFromBitMap.
        writeBytes(byteMerger(cmd_printBitmap, getBytesFromBitMap(bitmap)));
    }


    /**
     * Printer Smoothing Mode
     *
     * @param mode
     *            true => On false => Off
     */
    public void setSmoothMode(boolean mode) {
        // The printer byte is inverted: true writes 0 and false writes 1.
        this.cmd_smoothMode[2] = (byte) (mode ? 0 : 1);
        writeBytes(cmd_smoothMode);
    }


    /**
     * Set bold
     *
     * @param n
     *            0 – Turn off 1 – Turn on Bold effect will only apply to
     *            nv-flash logo at 8x11 font when turn to on
     */
    public void setFontBold(boolean n) {
        cmd_fontBold[2] = (byte) (n ? 1 : 0);
        writeBytes(cmd_fontBold);
    }


    /**
     * Set font type (only updates the command, nothing is written)
     */
    public void setFontType(int n) {
        cmd_fontType[2] = (byte) n;
    }


    /**
     * Cut paper
     */
    public void cutPaper() {
        writeBytes(cmd_cutPaper);
    }


    public enum PrintMode {
        STANDARD, PAGE
    }

    /**
     * set Print mode
     *
     * @param mode
     */
    public void setPrintMode(PrintMode mode) {
        // Any other value writes nothing.
        switch (mode) {
            case STANDARD:
                writeBytes(cmd_toStandardMode);
                break;
            case PAGE:
                writeBytes(cmd_toPageMode);
                break;
        }
    }

    public void setPosX(int x) {
        // 16-bit little-endian dot position. For example, x 300 gives bytes 44, 1.
        cmd_pm_moveXPos[2] = (byte) (x % 256);
        cmd_pm_moveXPos[3] = (byte) (x / 256);
        writeBytes(cmd_pm_moveXPos);
    }

    public void setPosY(int y) {
        cmd_pm_moveYPos[2] = (byte) (y % 256);
        cmd_pm_moveYPos[3] = (byte) (y / 256);
        writeBytes(cmd_pm_moveYPos);
    }

    /**
     * Set System Position
     * For example:x = 100,y = 50 ,the the print position deviation from start point 100 dots (x0,y0)
     *
     * @param x from start point x0 bytes
     * @param y from start point y0 bytes
     */
    public void setPos(int x, int y) {
        setPosX(x);
        setPosY(y);
    }


    /**
     * Page mode Print area
     *
     * @param x- x dots(8dots-1bytes)from start point
     * @param y- y dots
     * @param w- with(x dots) whose start point is the first parameter(dots)
     * @param h- height(y dots) whose start point is the second parameter dots
     */
    public void setPrintArea(int x, int y, int w, int h) {
        // Four 16-bit little-endian values written in the order x, y, w, h.
        cmd_pm_printArea[2] = (byte) (x % 256);
        cmd_pm_printArea[3] = (byte) (x / 256);
        cmd_pm_printArea[4] = (byte) (y % 256);
        cmd_pm_printArea[5] = (byte) (y / 256);
        cmd_pm_printArea[6] = (byte) (w % 256);
        cmd_pm_printArea[7] = (byte) (w / 256);
        cmd_pm_printArea[8] = (byte) (h % 256);
        cmd_pm_printArea[9] = (byte) (h / 256);
        writeBytes(cmd_pm_printArea);

    }


    /**
     * Set align
     *
     * @param align 0- align left 1- align center 2- align Right
     */
    public void setJustification(Align align) {
        cmd_fontAlign[2] = align.value;
        writeBytes(cmd_fontAlign);
    }


    public enum Align {
        LEFT(0x00), CENTER(0x01), RIGHT(0x02);
        private byte value;

        private Align(int n) {
            value = (byte) n;
        }
    }

    public enum ImageMode {
        NORMAL(48), DOUBLE_WIDTH(49), DOUBLE_HEIGHT(50), QUADRUPLE(51);
        private byte value;

        private ImageMode(int n) {
            value = (byte) n;
        }
    }


    /**
     * Set font size narrow widthscale:0-7, heightScale:0-7
     *
     * @param widthScale
     * @param heightScale
     */
    public void setFontSize(int widthScale, int heightScale) {
        if (widthScale < 0 || widthScale > 7)
            widthScale = 0;
        if (heightScale < 0 || heightScale > 7)
            heightScale = 0;
        // Width scale goes in the high nibble and height scale in the low nibble. For example, 1
        // and 1 give 0x11 = 17. Out-of-range values fall back to 0.
        this.cmd_fontSize[2] = (byte) (widthScale * 16 | 1 * heightScale);
        writeBytes(cmd_fontSize);
    }


    /**
     * Set space width between words
     */
    public void setTextSpace() {
        writeBytes(cmd_wordSpace);
    }

    /**
     * Chinese Mode
     *
     * @param n
     *            true - on, false - off
     */
    public void setChineseMode(boolean n) {
        cmd_chineseMode[2] = (byte) (n ? 0x0C : 0x00);
        writeBytes(cmd_chineseMode);
    }


    /**
     * Printer Text Font big narrow
     */
    public void setFontSize(int fontSize) {
        // 1 maps to 0x11 and 2 to 0x22, meaning the same scale for width and height. Any other
        // value writes 0.
        this.cmd_fontSize[2] = 0;
        if (fontSize == 1)
            this.cmd_fontSize[2] = 17;
        if (fontSize == 2)
            this.cmd_fontSize[2] = 34;
        writeBytes(cmd_fontSize);
    }


    /**
     * Define logo
     *
     * @param position 1-3 pictures one logo package
     * @param pic      picture bitmap
     */
    public void uploadLogo(int position, Bitmap pic) {
        // Height is cut to whole 8-dot bands, so rows below (height/8)*8 are not sent.
        byte[] data = new byte[1];
        data[0] = 0;
        int h = pic.getHeight();
        h /= 8;
        cmd_defineNVImage[2] = (byte) position;
        // The header counts width/8, but the loop sends one byte per pixel column per band. For
        // example, 384x64 gives a header of 48 by 8 and 384*8 = 3072 data bytes; the counts agree
        // only when the width is a multiple of 8.
        cmd_defineNVImage[3] = (byte) ((pic.getWidth() / 8) % 256);
        cmd_defineNVImage[4] = (byte) ((pic.getWidth() / 8) / 256);
        cmd_defineNVImage[5] = (byte) ((pic.getHeight() / 8) % 256);
        cmd_defineNVImage[6] = (byte) ((pic.getHeight() / 8) / 256);
        writeBytes(cmd_defineNVImage);
        List<Byte> dataList = new ArrayList<Byte>();
        for (int i = 0; i < pic.getWidth(); i++) {
            for (int j = 0; j < h; j++) {
                for (int k = 0; k < 8; k++) {
                    // A pixel counts as a dot only when its red channel is exactly 0. Data goes
                    // column by column, top band first, with the topmost pixel in bit 7.
                    if (Color.red(pic.getPixel(i, j * 8 + k)) == 0) {
                        data[0] += (byte) (0x80 >> k);
                    }
                }
                dataList.add(new Byte(data[0]));
                data[0] = 0;
            }
        }

        byte[] bytes = new byte[dataList.size()];
        for (int i = 0; i < dataList.size(); i++) {
            bytes[i] = dataList.get(i).byteValue();
        }
        writeBytes(bytes);
    }


    public byte[] getBytesFromBitMap(Bitmap bitMap) {
        int nWidth = bitMap.getWidth();
        int nHeight = bitMap.getHeight();
        // Bytes per row, rounded up. For example, width 10 gives 2.
        int nBytesPerLine = (nWidth - 1) / 8 + 1;
        byte[] bData = new byte[4 + nBytesPerLine * nHeight];
        bData[0] = (byte) nBytesPerLine;
        bData[1] = (byte) (nBytesPerLine >> 8);
        bData[2] = (byte) nHeight;
        bData[3] = (byte) (nHeight >> 8);
        int[] pixels = new int[nWidth * nHeight];
        // bitmap to pix convert
        bitMap.getPixels(pixels, 0, nWidth, 0, 0, nWidth, nHeight);
        // pix to cutter lineCache convert
        int nTmpValue, nRed, nGreen, nBlue, nGray;
        for (int nRow = 0; nRow < nHeight; nRow++) {
            for (int nCol = 0; nCol < nWidth; nCol++) {
                nTmpValue = nRow * nWidth + nCol;
                nRed = (pixels[nTmpValue] & 0x00FF0000) >> 16;
                nGreen = (pixels[nTmpValue] & 0x0000FF00) >> 8;
                nBlue = pixels[nTmpValue] & 0x000000FF;
                nGray = RGB2Gray(nRed, nGreen, nBlue);

                // Bits are packed per row, MSB first. Each row starts on a byte boundary, and any
                // unused bits at the end of a row stay 0.
                bData[4 + nRow * nBytesPerLine + nCol / 8] |= nGray << 7 - (nCol % 8);

            }
        }
        return bData;
    }

    private byte RGB2Gray(int r, int g, int b) {
        // Weighted luminance below 200 becomes a printed dot. For example, white (255) stays blank
        // and mid gray (128) prints.
        int gray = (int) (0.299 * r + 0.587 * g + 0.114 * b);
        if (gray < 200) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Half shape transfer to whole shape
     * @param c
     * @return
     */
    public static char halfShapeTransWholeShape(char c) {
        // Printable ASCII 0x21-0x7E maps to the full-width block by adding 0xFEE0, so 'A' (0x41)
        // becomes 0xFF21. Space becomes U+3000 and everything else is returned unchanged.
        if (c > 0x20 && c < 0x7F) {
            return (char) (c + 0xFEE0);
        } else if (c == 0x20) {
            return (char) (0x3000);
        } else {
            return c;
        }
    }

}
