/*
 * Main screen activity that only inflates the activity_main layout when created, nothing more.
 */
package ir.telvivio.dartakapooyemana;

import android.app.Activity;
import android.os.Bundle;

public class ActivityMain extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}
}
