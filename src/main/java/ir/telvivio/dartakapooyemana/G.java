package ir.telvivio.dartakapooyemana;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class G extends Application {
	public final static Handler HANDLER = new Handler();
	public final static String DIR_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
	public final static String DIR_APP = DIR_SDCARD + "/DTMS";
	public static SQLiteDatabase database;
	public static Activity currentActivity;
	public static Context context;
	public static LayoutInflater inflater;

	@Override
	public void onCreate() {
		super.onCreate();

		context = getApplicationContext();
		inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
		// The folder must exist before the copy, or opening the output file fails.
		new File(DIR_APP).mkdirs();
		File myDB = new File(DIR_APP + "/dtmdb.sqlite");
		// The bundled database is copied only when no file exists, so an existing file and its
		// changes are kept.
		if (!myDB.exists()) {
			AssetManager assetManager = context.getAssets();
			try {
				InputStream myInput = assetManager.open("dtmdb.sqlite");
				HelperIO.copyFile(myInput, DIR_APP + "/dtmdb.sqlite");
			} catch (IOException e) {
				// A failed copy is only printed; with no file, the open below is skipped.
				e.printStackTrace();
			}

		}

		// Runs after the copy because OPEN_READWRITE without a create flag needs the file to
		// exist; when the copy failed, database stays null instead of the start crashing.
		if (myDB.exists()) {
			manageDatabase();
		}
	}

	private void manageDatabase() {
		database = SQLiteDatabase.openDatabase(G.DIR_APP + "/dtmdb.sqlite", null, SQLiteDatabase.OPEN_READWRITE);
	}

}
