/*
 * Renders text into a square bitmap with ZXing. The hints fix UTF-8, error-correction level M and
 * a four-module quiet zone. The bit matrix is mapped pixel by pixel into a 400x400 RGB_565 bitmap.
 * When a logo is set, it is scaled down and drawn over the centre on an ARGB_8888 copy. Any
 * exception during encoding is printed and makes encode return null.
 */
package com.obralix.qrcode.decode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared, lazily created generator. Settings persist between calls, so setContent must run before
 * each encode.
 */
public class QRCodeGenerator {
    private static QRCodeGenerator INSTANCE;
    private String content;
    /**
     * Level M keeps the code readable with part of it damaged, which leaves room for a centred
     * logo.
     */
    private ErrorCorrectionLevel errorCorrection = ErrorCorrectionLevel.M;
    private int margin = 4;
    private int width = 400;
    private int height = 400;
    private Bitmap logo;

    public static QRCodeGenerator getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new QRCodeGenerator();
        }
        return INSTANCE;
    }

    public QRCodeGenerator setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Generate a QR code image as bitmap
     *
     * @return bitmap
     */
    public Bitmap encode() {
        Bitmap bitmap = null;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        hints.put(EncodeHintType.MARGIN, margin);
        try {
            BitMatrix matrix = new QRCodeWriter()
                    .encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // The pixel array is indexed y * width + x, matching the stride of width passed to
            // createBitmap below.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Colour value 0 is black once alpha is dropped by RGB_565. Unset modules
                        // become white.
                        pixels[y * width + x] = 0;
                    } else {
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
            if (logo != null)
                bitmap = overlayLogo(bitmap, logo);
        } catch (Exception e) {
            e.printStackTrace();
            // Also discards a bitmap already made, so callers see either a complete image or null.
            bitmap = null;
        }
        return bitmap;
    }

    private Bitmap overlayLogo(Bitmap qrCode, Bitmap logo) {
        int codeWidth = qrCode.getWidth();
        int codeHeight = qrCode.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        Bitmap result = Bitmap.createBitmap(codeWidth, codeHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(qrCode, 0, 0, null);
        canvas.save();
        float scale = 1f;
        // Halves the logo until both sides fit within a fifth of the code, using integer division.
        // For a 400-pixel code the limit is 80: a 300x200 logo passes 150x100, then 75x50, so
        // scale ends at 1/4.
        while (logoWidth / scale > codeWidth / 5 || logoHeight / scale > codeHeight / 5)
            scale *= 2;
        scale = 1f / scale;
        // Scaling about the bitmap's centre keeps the logo centred. It is drawn at full size
        // around the centre and shrunk toward it.
        canvas.scale(scale, scale, codeWidth / 2, codeHeight / 2);
        canvas.drawBitmap(logo, (codeWidth - logoWidth) / 2, (codeHeight - logoHeight) / 2, null);
        canvas.restore();
        return result;
    }
}
