package ir.telvivio.dartakapooyemana;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityStartup extends Activity {
	private Runnable openMain;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_startup);
		// Opens the main screen after 2000 ms. finish() removes this screen so Back does not
		// return to it. Leaving earlier cancels it in onDestroy.
		openMain = new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(ActivityStartup.this, ActivityMain.class);
				startActivity(intent);
				finish();
			}
		};
		G.HANDLER.postDelayed(openMain, 2000);
	}

	@Override
	protected void onDestroy() {
		G.HANDLER.removeCallbacks(openMain);
		super.onDestroy();
	}
}
