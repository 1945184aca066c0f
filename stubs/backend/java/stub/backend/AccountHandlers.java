/*
 * Stand-in for the insurance company's server (not rebuilt): the service codes of account: register, passwords, phone, referrer, personal details, identity photos, logout, feedback, history, join (issue 13).
 */
package stub.backend;

public class AccountHandlers {

	public static void register() {
	}
}
