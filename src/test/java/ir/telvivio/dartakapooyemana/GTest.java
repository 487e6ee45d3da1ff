/*
 * Robolectric tests of how G's onCreate handles the database. Before each test the application is
 * created, which copies dtmdb.sqlite into G.DIR_APP and opens it writable in the static
 * G.database. Two tests then call onCreate again: once with the file already present, and once
 * with G.DIR_APP blocked by a plain file so that nothing can be created there.
 */
package ir.telvivio.dartakapooyemana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GTest {

	@Test
	public void startCopiesBundledDatabaseAndOpensItWritable() {
		File db = new File(G.DIR_APP, "dtmdb.sqlite");
		assertTrue(db.isFile());
		assertEquals(db.getAbsolutePath(), G.database.getPath());
		assertTrue(G.database.isOpen());
		assertFalse(G.database.isReadOnly());
	}

	@Test
	public void existingDatabaseIsKeptNotOverwritten() {
		// Stamps version 7 and closes the database, so a reopen that kept the file reads 7 back,
		// while a fresh copy would lose the stamp.
		G.database.setVersion(7);
		G.database.close();

		((G) RuntimeEnvironment.getApplication()).onCreate();

		assertEquals(7, G.database.getVersion());
	}

	@Test
	public void failedCopyStartsWithoutDatabase() throws Exception {
		// Closes the database and deletes G.DIR_APP with its files, so onCreate has to copy again.
		G.database.close();
		G.database = null;
		File dir = new File(G.DIR_APP);
		for (File file : dir.listFiles()) {
			file.delete();
		}
		dir.delete();
		// A file where the folder belongs: like unavailable storage, nothing can be created there
		dir.createNewFile();
		try {
			((G) RuntimeEnvironment.getApplication()).onCreate();
			assertNull(G.database);
		} finally {
			// Removes the blocking file even when the assertion fails.
			dir.delete();
		}
	}
}
