/*
 * Builds white-background bitmaps for layout and turns text into barcode or QR bitmaps through
 * ZXing. The layout methods, including createSingleImageWithText, each allocate an RGB_565 bitmap,
 * fill it white and draw the given bitmaps unscaled at computed offsets, leaving the sources
 * untouched. The two generators encode the text to a BitMatrix and copy it row by row into an
 * ARGB_4444 bitmap, one black or white pixel per matrix cell.
 */
package com.cydelix.idelivery.store.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class BitmapUtility {

    public static Bitmap createSingleImageCenter(Bitmap bitmap, int dstWidth, int padding){
        // Centers the bitmap horizontally. With dstWidth 385 and a bitmap 200 wide, (385 - 200) /
        // 2 = 92, so there are 92 px on the left and 93 on the right. A bitmap wider than dstWidth
        // gets a negative xPos and is cut off on both sides.
        int xPos = (dstWidth - bitmap.getWidth()) / 2;
        // Create a new image wide enough for the destination, with extra padding below the bitmap.
        Bitmap allInOne = Bitmap.createBitmap(dstWidth, bitmap.getHeight() + padding, Bitmap.Config.RGB_565);

        // Create a new canvas.
        Canvas canvas = new Canvas(allInOne);
        // Fills the whole bitmap first so the side margins and the bottom padding strip come out
        // white.
        canvas.drawColor(Color.WHITE);
        // A null source rect takes the whole bitmap, and the destination rect matches its size, so
        // nothing is scaled.
        canvas.drawBitmap(bitmap, null, new Rect(xPos, 0, xPos + bitmap.getWidth(), bitmap.getHeight()), null);

        return allInOne;
    }

    public static Bitmap createSingleImageFromMultipleImages(Bitmap firstImage, Bitmap secondImage, int dstWidth, int padding) {

        // Centers both images plus the gap between them: dstWidth 384, widths 100 and 150 and
        // padding 20 give (384 - 270) / 2 = 57, so the first image spans 57..157 and the second
        // 177..327.
        final int negativeSpace = (dstWidth - (firstImage.getWidth() + secondImage.getWidth() + padding)) / 2;

        // Create a new image with the size large enough to contain both bitmaps side-by-side with padding.
        Bitmap allInOne = Bitmap.createBitmap(dstWidth, Math.max(firstImage.getHeight(), secondImage.getHeight()), Bitmap.Config.RGB_565);

        // Create a new canvas.
        Canvas canvas = new Canvas(allInOne);
        // Both images are top-aligned, so the white fill shows below the shorter one.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(firstImage, null, new Rect(negativeSpace, 0, negativeSpace + firstImage.getWidth(), firstImage.getHeight()), null);
        canvas.drawBitmap(secondImage, null, new Rect(negativeSpace + padding + firstImage.getWidth(), 0, negativeSpace + padding + firstImage.getWidth() + secondImage.getWidth(), secondImage.getHeight()), null);

        return allInOne;
    }

    public static Bitmap paddingImages(Bitmap bitmap, int padding) {
        // Create a new image large enough to contain the bitmap with padding on every side.
        Bitmap allInOne = Bitmap.createBitmap( bitmap.getWidth() + (padding * 2), bitmap.getHeight() + (padding * 2), Bitmap.Config.RGB_565 );

        // Create a new canvas.
        Canvas canvas = new Canvas(allInOne);
        canvas.drawColor(Color.WHITE);
        // A 100x50 bitmap with padding 10 gives a 120x70 result with the image drawn at (10, 10).
        canvas.drawBitmap(bitmap, null, new Rect(padding, padding, padding + bitmap.getWidth(), padding + bitmap.getHeight()), null);

        return allInOne;
    }

    public static Bitmap generateBarCode(String data, int width, int height) throws WriterException {

        Hashtable hintMap = new Hashtable();
        hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A zero margin keeps ZXing from adding its own quiet zone around the bars.
        hintMap.put(EncodeHintType.MARGIN, new Integer(0));
        hintMap.put(DecodeHintType.CHARACTER_SET, "UTF-8");

        BitMatrix writer = new MultiFormatWriter().encode(data, BarcodeFormat.CODE_39, width, height, hintMap);
        // The size is read back from the matrix instead of being taken from width and height, so
        // the pixel array matches what ZXing produced.
        int w = writer.getWidth();
        int h = writer.getHeight();
        int[] pixels = new int[w * h];

        for (int y = 0; y < h; y++) {
            // Pixels are stored row-major, so cell (x, y) lands at y * w + x; that is why
            // setPixels gets stride w.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = writer.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

        return bitmap;
    }

    public static Bitmap generateQrCode(String data, int width) throws WriterException {

        // Setting up the code represented in the QRC
        Map hintMap = new HashMap();
        hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        hintMap.put(EncodeHintType.MARGIN, 0);
        hintMap.put(DecodeHintType.CHARACTER_SET, "ISO-8859-1");

        MultiFormatWriter writer = new MultiFormatWriter();

        String finaldata = data;
        try {
            // Re-reads the default-charset bytes of data as ISO-8859-1, one char per byte, so with
            // the ISO-8859-1 hint the encoder writes those same bytes unchanged; a character that
            // takes two bytes becomes two chars.
            finaldata = new String(data.getBytes(), "ISO-8859-1");
        } catch(Exception e) {
            // Fall back to the original data.
        }
        BitMatrix bm = writer.encode(finaldata, BarcodeFormat.QR_CODE, width, width, hintMap);

        int w = bm.getWidth();
        int h = bm.getHeight();
        int[] pixels = new int[w * h];

        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = bm.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

        return bitmap;

    }

    public static Bitmap createSingleImageWithText(Bitmap barcodeImage,int dstWidth, int padding, String orderNo) {

        // Create a new image wide enough for the barcode and the text beside it.
        Bitmap allInOne = Bitmap.createBitmap(dstWidth, barcodeImage.getHeight() + padding, Bitmap.Config.RGB_565);

        // Create a new canvas.
        Canvas canvas = new Canvas(allInOne);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(barcodeImage, null, new Rect(padding, 0, padding + barcodeImage.getWidth(), barcodeImage.getHeight()), null);

        Paint paint = new Paint();
        paint.setTextSize(50);
        paint.setColor(Color.BLACK);

        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // The text starts right at the barcode's right edge (padding + image width), with its
        // baseline padding pixels above the barcode's bottom. With a 200x80 barcode and padding 10
        // the baseline is at (210, 70), and any text past dstWidth is clipped.
        canvas.drawText(orderNo, barcodeImage.getWidth() + padding, barcodeImage.getHeight()-padding, paint);

        return allInOne;
    }
}
