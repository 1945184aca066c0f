/*
 * Stand-in for the insurance company's server (not rebuilt): the service codes of home page, products, gift policies and points top-up (issue 11).
 */
package stub.backend;

public class HomeHandlers {

	public static void register() {
	}
}
