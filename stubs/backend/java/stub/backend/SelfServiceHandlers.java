/*
 * Stand-in for the insurance company's server (not rebuilt): the service codes of self-service: bank-account change, claims, notice letters, accident report, report records, renewal payment (issue 15).
 */
package stub.backend;

public class SelfServiceHandlers {

	public static void register() {
	}
}
