package com.qualeto.games;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command's host: launches the app as the launcher does, creates the game view's
 * surface, draws one frame and writes it to target/screen.png. Run with -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
	@Test
	public void start() throws Exception {
		ApplicationView view = Host.gameView(Host.launch().get());
		Host.createSurface(view);
		Bitmap screen = Host.frame(view);
		File file = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(file.getAbsolutePath());
	}
}
