/*
 * Stand-in for the insurance company's server (not rebuilt): the service codes of buying a policy: risk test, notice, application, questionnaire, confirmation, payment (issue 12).
 */
package stub.backend;

public class InsureHandlers {

	public static void register() {
	}
}
