/*
 * Stand-in for the insurance company's server (not rebuilt): the app's wire codec, server side.
 * param/result = Base64(3DES/CBC/PKCS5(key[0..24), IV "01234567")(utf8(gzip(gbk(json)) as ISO-8859-1)))
 */
package stub.backend;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

public class Wire {

	/** The app's built-in key (UserSettings.secretKey): raw requests, and everything before a device key exists. */
	public static final String SECRET_KEY = "123456789012345678901234567890";

	public static final ObjectMapper JSON = new ObjectMapper();

	static {
		JSON.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}

	public static String encode(Object vo, String key) throws Exception {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(os);
		gzip.write(JSON.writeValueAsString(vo).getBytes("GBK"));
		gzip.close();
		String text = os.toString("ISO-8859-1");
		return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes("UTF-8")));
	}

	/** Throws when the key is not the one the text was made with (bad padding or no gzip). */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> decode(String param, String key) throws Exception {
		byte[] plain = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(param));
		byte[] zipped = new String(plain, "UTF-8").getBytes("ISO-8859-1");
		String json = new String(readAll(new GZIPInputStream(new ByteArrayInputStream(zipped))), "GBK");
		Map<String, Object> vo = JSON.readValue(json, Map.class);
		return vo == null ? new LinkedHashMap<String, Object>() : vo;
	}

	static Cipher cipher(int mode, String key) throws Exception {
		Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
		c.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key.getBytes("UTF-8"))),
				new IvParameterSpec("01234567".getBytes("UTF-8")));
		return c;
	}

	public static String md5(String text) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
			sb.append(Integer.toHexString((b & 0xff) + 0x100).substring(1));
		return sb.toString();
	}

	public static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0)
			out.write(buf, 0, n);
		in.close();
		return out.toByteArray();
	}
}
