/*
 * Plain JUnit tests of HelperIO.copyFile inside a temporary folder. A copy longer than one buffer
 * must arrive byte for byte. A missing input must be reported on System.err rather than thrown. A
 * read error partway through must leave no output file behind.
 */
package ir.telvivio.dartakapooyemana;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelperIOTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void copyLongerThanOneBufferArrivesWhole() throws Exception {
		byte[] data = new byte[10000];
		// Seed 1 writes the same 10000 bytes on every run, so a failure can be repeated.
		new Random(1).nextBytes(data);
		File in = folder.newFile("in");
		File out = new File(folder.getRoot(), "out");
		Files.write(in.toPath(), data);

		HelperIO.copyFile(in.getPath(), out.getPath());

		assertArrayEquals(data, Files.readAllBytes(out.toPath()));
	}

	@Test
	public void missingInputIsPrintedNotThrown() {
		File out = new File(folder.getRoot(), "out");
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream err = System.err;
		// Routes System.err into printed with autoflush on, so the stack trace lands in the
		// buffer; finally restores the original stream even if copyFile throws.
		System.setErr(new PrintStream(printed, true));
		try {
			HelperIO.copyFile(new File(folder.getRoot(), "missing").getPath(), out.getPath());
		} finally {
			System.setErr(err);
		}
		assertTrue(printed.toString().contains("FileNotFoundException"));
		assertFalse(out.exists());
	}

	@Test
	public void readErrorPartwayLeavesNoTruncatedFile() {
		InputStream failing = new InputStream() {
			// Returns 0 for reads while left counts down from 100 to 1, then throws on the 101st
			// read, so data has already flowed when the failure hits.
			int left = 100;

			@Override
			public int read() throws IOException {
				if (left-- <= 0) {
					throw new IOException("read error");
				}
				return 0;
			}
		};
		File out = new File(folder.getRoot(), "out");

		// Uses the overload that takes an InputStream in place of a path.
		HelperIO.copyFile(failing, out.getPath());

		// The partly written output must be removed, not left behind truncated.
		assertFalse(out.exists());
	}
}
