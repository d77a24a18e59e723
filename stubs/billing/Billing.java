package billing;

/**
 * Stand-in for the operator's billing service, which is not rebuilt here: every purchase is
 * answered unpaid. Only a test's own call to setPaid makes it answer paid.
 */
public final class Billing {
	private static boolean paid = false;

	public static void setPaid(boolean answer) {
		paid = answer;
	}

	/** Asks the service to charge the purchase with this code; true when it is paid. */
	public static boolean purchase(String code) {
		System.out.println("Billing stand-in: purchase " + code + (paid ? " paid" : " unpaid"));
		return paid;
	}
}
