package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Reads key=value lines from a resource, each ended by CR LF.
 */
public final class ConfigFile {

	private Hashtable entries = null;

	public ConfigFile(String filename) {
		entries = new Hashtable();

		try {
			DataInputStream stream = new DataInputStream(getClass().getResourceAsStream("/res/" + filename));
			byte c = 0;
			boolean eof = false;

			do {

				if (eof) {
					// close file
					try {
						stream.close();
						System.gc();
					} catch (IOException e) {
					}

					return;
				}

				// read key=value pair
				StringBuffer keybuffer = new StringBuffer();
				int keylen = 0;
				// where '=' was found
				int keydivider = -1;

				// read to EOL
				try {
					// Only byte 13 ends a line; the following byte is skipped unread, so bare LF
					// files become one long line.
					while ((c = stream.readByte()) != 13) {

						// key/value separator
						if (c == '=') keydivider = keylen;

						// append line char
						keybuffer.append((char) c);

						keylen++;
					}

					// discard 0x0A (LF after CR)
					stream.readByte();
				} catch (Exception e) {
					// End of file ends the loop after the partial last line is stored.
					eof = true;
				}

				// no separator: store under an empty key
				if (keydivider == -1) keydivider = 0;

				// store non-empty line
				if (keybuffer.length() > 0) {
					String keyvalue = keybuffer.toString();

					// add key/value
					entries.put(keyvalue.substring(0, keydivider), keyvalue.substring(keydivider + 1));
				}
			} while (true);
		} catch (Exception e) {
		}

	}

	/**
	 * Missing keys and values that do not parse as integers both return fallback.
	 */
	public final int getInt(String key, int fallback) {
		String value;

		if ((value = (String) entries.get(key)) == null) return fallback;

		int intvalue;
		try {
			intvalue = Integer.parseInt(value);
		} catch (Exception e) {
			intvalue = fallback;
		}

		return intvalue;
	}
}
