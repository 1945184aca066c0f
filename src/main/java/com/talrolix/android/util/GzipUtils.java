/*
 * Compresses a string with gzip and back while keeping the compressed form inside a String: text
 * is encoded as GBK, gzipped, and the bytes are mapped one-to-one onto chars through ISO-8859-1,
 * which gzipDecompress reverses. Input that TextUtils2.isEmpty accepts, or that fails with an
 * exception, comes back unchanged.
 */
package com.talrolix.android.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

	public static String gzipCompress(String msg) {
		if (!TextUtils2.isEmpty(msg)) {
			ByteArrayOutputStream os = null;
			GZIPOutputStream gzip = null;
			try {
				os = new ByteArrayOutputStream();
				gzip = new GZIPOutputStream(os);
				gzip.write(msg.getBytes("gbk"));
				gzip.close();
				msg = os.toString("ISO-8859-1");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return msg;
	}

	public static String gzipDecompress(String text) {
		if (!TextUtils2.isEmpty(text)) {
			try {
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
				ByteArrayInputStream baos = new ByteArrayInputStream(text.getBytes("ISO-8859-1"));
				GZIPInputStream gzip = new GZIPInputStream(baos);
				try {
					byte[] buff = new byte[256];
					int n;
					// read returns -1 at end of stream, so copying 256 bytes at a time until then
					// collects the whole inflated GBK payload.
					while ((n = gzip.read(buff)) >= 0) {
						outputStream.write(buff, 0, n);
					}
				} finally {
					gzip.close();
				}
				text = outputStream.toString("gbk");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return text;
	}

}
