package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity that only shows the menupassword layout. It sets no listeners and loads no colour
 * theme.
 */
public class MenuPassword extends Activity {
	/** Called when the activity is first created. */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menupassword);
	}

}
