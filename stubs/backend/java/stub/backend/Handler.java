/*
 * Stand-in for the insurance company's server (not rebuilt): one service code's handler, and the
 * registry the text servlet dispatches by. Each area adds its codes with Handler.add(...) in a
 * register() method that BackendServer calls.
 */
package stub.backend;

import java.util.HashMap;
import java.util.Map;

public interface Handler {

	/** The answer VO as a map (JSON property names as the app's VO getters name them). */
	Map<String, Object> handle(Call call) throws Exception;

	Map<String, Handler> BY_CODE = new HashMap<String, Handler>();

	/** The app VO class the answers of each code are read as (header responseVOClass). */
	Map<String, String> VO_CLASS = new HashMap<String, String>();

	static void add(String serviceCode, String responseVOClass, Handler handler) {
		BY_CODE.put(serviceCode, handler);
		VO_CLASS.put(serviceCode, responseVOClass);
	}
}
