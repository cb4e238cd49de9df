/*
 * Turns a string into gzip-compressed, Base64-encoded text and back. compress and decompress are
 * inverses and both use UTF-8. When the stream fails, each prints the stack trace and returns null
 * instead of throwing.
 */
package com.lb.sdk.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 数据压缩: gzip 后 Base64
 */
public class EncryptUtil {

	public static String compress(String str) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Closing the gzip stream at the end of the try writes its trailer, so bos is read only
		// after the try; reading it inside would give truncated data.
		try (OutputStream gzip = new GZIPOutputStream(bos)) {
			gzip.write(str.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		// NO_WRAP keeps the output on one line, so it can travel as a single form value.
		return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
	}

	/**
	 * @return null when the decoded bytes are not gzip
	 */
	public static String decompress(String str) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int length;
		// DEFAULT decoding also accepts the one-line output of compress.
		try (InputStream gzip = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)))) {
			while ((length = gzip.read(buf)) != -1) {
				bos.write(buf, 0, length);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return new String(bos.toByteArray(), StandardCharsets.UTF_8);
	}
}
