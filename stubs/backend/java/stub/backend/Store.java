/*
 * Stand-in for the insurance company's server (not rebuilt): its in-memory store, seeded from
 * stubs/backend/data.json. Top-level arrays (users, devices, products, policies, orders, claimCases,
 * messages, points …) are lists of plain JSON objects; top-level objects (splash, version, pages …)
 * are settings. Writes change these lists, so a later query shows them; nothing is saved to disk.
 */
package stub.backend;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Store {

	private static volatile Store current;
	private static final SecureRandom RANDOM = new SecureRandom();
	private static final String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

	private final Map<String, Object> data;
	private final Map<String, String> smsCodes = new HashMap<String, String>();
	private final Map<Long, byte[]> pictures = new HashMap<Long, byte[]>();
	private final AtomicLong ids = new AtomicLong(900000);

	@SuppressWarnings("unchecked")
	public Store(File dataFile) throws Exception {
		data = Wire.JSON.readValue(dataFile, Map.class);
		current = this;
	}

	/** The store of the server started last (for tests and runs). */
	public static Store current() {
		return current;
	}

	/** The last SMS code made for this phone number by the server started last, or null. */
	public static String smsCode(String phone) {
		Store s = current;
		return s == null ? null : s.lastSmsCode(phone);
	}

	/** A list of records, made empty on first use when the data file has none. */
	@SuppressWarnings("unchecked")
	public synchronized List<Map<String, Object>> list(String name) {
		Object l = data.get(name);
		if (!(l instanceof List)) {
			l = new ArrayList<Map<String, Object>>();
			data.put(name, l);
		}
		return (List<Map<String, Object>>) l;
	}

	/** A settings object of the data file, or null. */
	@SuppressWarnings("unchecked")
	public synchronized Map<String, Object> settings(String name) {
		Object o = data.get(name);
		return o instanceof Map ? (Map<String, Object>) o : null;
	}

	/** The first record of the list whose field has this value (compared as text), or null. */
	public synchronized Map<String, Object> find(String list, String field, Object value) {
		if (value == null)
			return null;
		for (Map<String, Object> r : list(list))
			if (r.get(field) != null && String.valueOf(r.get(field)).equals(String.valueOf(value)))
				return r;
		return null;
	}

	/** The records of the list whose field has this value (compared as text). */
	public synchronized List<Map<String, Object>> findAll(String list, String field, Object value) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> r : list(list))
			if (r.get(field) != null && String.valueOf(r.get(field)).equals(String.valueOf(value)))
				out.add(r);
		return out;
	}

	public synchronized void add(String list, Map<String, Object> record) {
		list(list).add(record);
	}

	public long nextId() {
		return ids.incrementAndGet();
	}

	/** Keeps an uploaded picture under its id, for the picture servlet. */
	public synchronized void putPicture(long id, byte[] bytes) {
		pictures.put(id, bytes);
	}

	/** The picture uploaded under this id, or null. */
	public synchronized byte[] picture(long id) {
		return pictures.get(id);
	}

	/** Makes, keeps and returns a new 6-digit SMS code for the phone number. */
	public synchronized String newSmsCode(String phone) {
		String code = String.valueOf(100000 + RANDOM.nextInt(900000));
		smsCodes.put(phone, code);
		return code;
	}

	public synchronized String lastSmsCode(String phone) {
		return smsCodes.get(phone);
	}

	/** True when the code is the last one made for the phone; a matched code is used up. */
	public synchronized boolean useSmsCode(String phone, String code) {
		if (code == null || !code.equals(smsCodes.get(phone)))
			return false;
		smsCodes.remove(phone);
		return true;
	}

	public static String token(int length) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++)
			sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
		return sb.toString();
	}
}
