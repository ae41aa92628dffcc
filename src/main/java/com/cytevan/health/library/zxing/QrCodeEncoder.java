/*
 * Turns a text string into a QR code bitmap with ZXing and can draw a second image, scaled down,
 * over its centre. encode asks for UTF-8 content and error correction level H, gets a BitMatrix at
 * the requested size and copies it into an ARGB pixel array. It passes the bitmap to overlayLogo
 * only when an avatar is given. Null or empty content, and a WriterException from ZXing, both give
 * null.
 */
package com.cytevan.health.library.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码编码工具类
 */
public final class QrCodeEncoder {

	/**
	 * 根据字符串加载编码二维码
	 */
	public static Bitmap encode(String content, int width, int height,
			Bitmap avatar) {
		try {
			// Checked before any ZXing work, so a null or empty string returns null.
			if (content == null || "".equals(content)) {
				return null;
			}
			Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
			// 设置二维码内容的编码
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			// 设置二维码的纠错级别
			hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
			// 创建比特矩阵(位矩阵)的QR码编码的字符串
			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
					width, height, hints);
			// 使用比特矩阵画并保存图像
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (matrix.get(x, y)) {
						// Row-major index: with width 300, module (x=5, y=2) lands at 2*300+5
						// = 605.
						pixels[y * width + x] = 0xff000000;
					} else {
						// Light modules get alpha 0, so they are fully transparent and whatever
						// lies behind the bitmap shows through them.
						pixels[y * width + x] = 0x00ffffff;
					}
				}
			}
			// ARGB_8888 keeps the alpha channel that the transparent pixels need. setPixels reads
			// the array with a stride of width, matching the y * width + x layout.
			Bitmap qrBitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			qrBitmap.setPixels(pixels, 0, width, 0, 0, width,
					height);
			if (avatar == null) {// 不添加头像
				return qrBitmap;
			} else {
				return overlayLogo(qrBitmap, avatar);// 添加头像
			}
		} catch (WriterException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 添加头像
	 */
	private static Bitmap overlayLogo(Bitmap qrBitmap, Bitmap logoBitmap) {
		// A null QR bitmap gives null, while a null or empty logo returns the QR bitmap unchanged
		// with no copy.
		if (qrBitmap == null) {
			return null;
		}
		if (logoBitmap == null) {
			return qrBitmap;
		}
		int qrBitmapWidth = qrBitmap.getWidth();
		int qrBitmapHeight = qrBitmap.getHeight();
		int logoBitmapWidth = logoBitmap.getWidth();
		int logoBitmapHeight = logoBitmap.getHeight();
		if (qrBitmapWidth == 0 || qrBitmapHeight == 0) {
			return null;
		}
		if (logoBitmapWidth == 0 || logoBitmapHeight == 0) {
			return qrBitmap;
		}
		// 缩放，头像宽度为二维码宽度的 1/6
		float sx = qrBitmapWidth * 1.0f / 6.0f / logoBitmapWidth;// 缩放的比例
		// The same factor on both axes keeps the logo's aspect ratio. For example, a 600-wide code
		// and a 200-wide logo give 600 / 6 / 200 = 0.5, so the logo is drawn 100 px wide.
		float sy = sx;
		Bitmap bitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight,
				Bitmap.Config.ARGB_8888);
		try {
			Canvas canvas = new Canvas(bitmap);
			// The QR is drawn before scale is applied, so only the logo drawn after it is shrunk,
			// around the bitmap's centre.
			canvas.drawBitmap(qrBitmap, 0, 0, null);
			canvas.scale(sx, sy, qrBitmapWidth / 2, qrBitmapHeight / 2);
			// 设置画中画的坐标位置
			canvas.drawBitmap(logoBitmap,
					(qrBitmapWidth - logoBitmapWidth) / 2,
					(qrBitmapHeight - logoBitmapHeight) / 2, null);
			canvas.save(Canvas.ALL_SAVE_FLAG);
			canvas.restore();
		} catch (Exception e) {
			// Any drawing failure returns null rather than the plain QR bitmap.
			bitmap = null;
			e.getStackTrace();
		}
		return bitmap;
	}
}
