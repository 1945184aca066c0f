/*
 * Stand-in for the insurance company's server (not rebuilt): the service codes of policy services: surrender, revival, additional premium, info change, notice mode, records, renewal payment and statements (issue 16).
 */
package stub.backend;

public class PolicyServiceHandlers {

	public static void register() {
	}
}
