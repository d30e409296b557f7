package com.qualeto.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: it starts the game and finishes.
 */
public class StartActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, AppActivity.class));
		finish();
	}
}
