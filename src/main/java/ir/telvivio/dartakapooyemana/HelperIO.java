package ir.telvivio.dartakapooyemana;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class HelperIO {

	public static void closeStream(InputStream in) {
		// A stream that could not be opened is null
		if (in == null) {
			return;
		}
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Flushes before closing so buffered bytes reach the file.
	 */
	public static void closeStream(OutputStream out) {
		if (out == null) {
			return;
		}
		try {
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Expects a non-null channel, since there is no null check here.
	 */
	public static void closeChannel(FileChannel fc) {
		try {
			fc.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Errors are printed, not thrown, so the caller cannot tell that a copy failed. A copy that
	 * fails partway deletes the output file, so no truncated file is left.
	 */
	public static void copyFile(String inputFile, String outputFile) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(inputFile);
			out = new FileOutputStream(outputFile);
			if (!copyFile(in, out)) {
				new File(outputFile).delete();
			}
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} finally {
			closeStream(in);
			closeStream(out);
		}
	}

	/**
	 * Also closes the caller's stream, so it cannot be written to afterwards.
	 */
	public static void copyFile(String inputFile, OutputStream out) {
		InputStream in = null;
		try {
			in = new FileInputStream(inputFile);
			copyFile(in, out);
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} finally {
			closeStream(in);
			closeStream(out);
		}
	}

	public static void copyFile(InputStream in, String outputFile) {
		OutputStream out = null;
		try {
			out = new FileOutputStream(outputFile);
			if (!copyFile(in, out)) {
				new File(outputFile).delete();
			}
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} finally {
			closeStream(in);
			closeStream(out);
		}
	}

	/**
	 * Closes both streams itself, so the overloads above close them again in their finally blocks.
	 * Returns false when a read or write failed partway.
	 */
	public static boolean copyFile(InputStream in, OutputStream out) {
		byte[] buf = new byte[8192];
		int len;
		try {
			while ((len = in.read(buf)) != -1) {
				// Writes only the len bytes just read. For example, a 10000-byte input arrives as
				// 8192 bytes, then 1808.
				out.write(buf, 0, len);
			}
			return true;
		} catch (IOException ex) {
			ex.printStackTrace();
			return false;
		} finally {
			closeStream(in);
			closeStream(out);
		}
	}

}
