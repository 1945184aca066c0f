/*
 * Stand-in for the insurance company's server (not rebuilt): the names of area codes, read once at
 * run time from the areas the app ships (src/main/assets/misp.sql, or -Dbackend.areas):
 * ul_t_new_area (addresses, accident places) and ul_t_pay_area (bank accounts).
 */
package stub.backend;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Areas {

	public static final String ADDRESS = "ul_t_new_area";
	public static final String BANK = "ul_t_pay_area";

	private static final Pattern ROW = Pattern.compile("INSERT INTO (ul_t_\\w+_area) VALUES \\('([^']*)', '([^']*)', (?:'([^']*)'|NULL)",
			Pattern.CASE_INSENSITIVE);
	/** "table:code" -> { name, parent code }. */
	private static Map<String, String[]> rows;

	private static synchronized Map<String, String[]> rows() {
		if (rows == null) {
			rows = new HashMap<String, String[]>();
			File sql = new File(System.getProperty("backend.areas", "src/main/assets/misp.sql"));
			try {
				for (String line : Files.readAllLines(sql.toPath(), StandardCharsets.UTF_8)) {
					Matcher m = ROW.matcher(line);
					if (m.find())
						rows.put(m.group(1).toLowerCase() + ":" + m.group(2), new String[] { m.group(3), m.group(4) });
				}
			} catch (Exception e) {
				System.err.println("backend stand-in: no area names (" + e + ")");
			}
		}
		return rows;
	}

	/** The names from the top level down to the code, joined as the app's pickers join them ("江苏省 南京市"), or null. */
	public static String name(String table, Object code) {
		String[] row = code == null ? null : rows().get(table + ":" + code);
		if (row == null)
			return null;
		String up = row[1] == null || row[1].equals(code) ? null : name(table, row[1]);
		return up == null ? row[0] : up + " " + row[0];
	}
}
