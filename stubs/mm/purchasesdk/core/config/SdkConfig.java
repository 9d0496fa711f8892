/* Stand-in for the billing SDK's settings: plain static state. */
package mm.purchasesdk.core.config;

public class SdkConfig {
	public static boolean enabled = true, blocked, loggedIn;
	public static Boolean pending = Boolean.FALSE;

	public static boolean isEnabled() {
		return enabled;
	}

	public static boolean isBlocked() {
		return blocked;
	}

	public static boolean isLoggedIn() {
		return loggedIn;
	}

	public static void setPending(Boolean value) {
		pending = value;
	}
}
