package unnamed;

import java.util.Random;

import javax.microedition.rms.RecordStore;

import billing.Billing;
import phone.Midlet;

/**
 * The purchase: whether this phone has bought the game (kept in its record store), the code that
 * names the purchase and the shop's address.
 */
public final class Resources {
	/** The purchase code as glyph codes, shown after the demo's end text. */
	public static short[] codes = null;
	/** The shop's address, handed to the phone. */
	public static String dataFile = null;
	private static String code = null;
	private static final String STORE = "purchase";

	/** Reads the purchase; the game is a demo (GameController.started) while it is not bought. */
	public static void load() {
		String[] record = read();
		if (record == null) {
			// Masking makes the number non-negative, so the code is always six digits, 100000 to
			// 999999.
			code = String.valueOf(100000 + (new Random().nextInt() & 0x7FFFFFFF) % 900000);
			write("0", code);
		} else {
			code = record[1];
		}
		// No record or a flag other than "1" means a demo.
		GameController.started = record == null || !"1".equals(record[0]);
		codes = new PageText(" " + code).codes;
		String shop = Midlet.instance.getAppProperty("Shop-URL");
		// Used when the application descriptor has no Shop-URL.
		dataFile = (shop != null ? shop : "http://localhost:8080/buy") + "?code=" + code;
	}

	/** Buys the game through the billing service; when paid, the record store keeps it. */
	public static boolean isLoaded() {
		if (!Billing.purchase(code)) return false;
		write("1", code);
		return true;
	}

	/** {bought, code}, or null when this phone has no purchase record. */
	private static String[] read() {
		try {
			RecordStore store = RecordStore.openRecordStore(STORE, false);
			// Record ids start at 1: the flag is the first record added, the code the second.
			String[] record = { new String(store.getRecord(1)), new String(store.getRecord(2)) };
			store.closeRecordStore();
			return record;
		} catch (Exception e) {
			return null;
		}
	}

	private static void write(String bought, String purchaseCode) {
		try {
			RecordStore store = RecordStore.openRecordStore(STORE, true);
			byte[] flag = bought.getBytes(), name = purchaseCode.getBytes();
			// The first write adds the flag then the code; later writes change only the flag, so
			// the code stays.
			if (store.getNumRecords() == 0) {
				store.addRecord(flag, 0, flag.length);
				store.addRecord(name, 0, name.length);
			} else {
				store.setRecord(1, flag, 0, flag.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
			// A lost write is only logged; with no record, the next start makes a new code.
			Midlet.log("Purchase not kept: " + e);
		}
	}
}
