/*
 * Stand-in for the insurance company's server (not rebuilt): the service codes of my policies: overview, orders, favourites, profit, wealth, policies, identity questions, messages, other policies, points, recommendations (issue 14).
 */
package stub.backend;

public class OwnerPolicyHandlers {

	public static void register() {
	}
}
