package com.dravevik.ju;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravevik.ju.server.StubServer;
import com.dravevik.ju.views.main.view.MainAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the app on Robolectric against the server stand-in, serving a copy of its data file (-Dju.data, default stubs/server/categories.json). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/**
	 * Each test gets a fresh folder, so tests that rewrite the data file leave the source and each
	 * other untouched.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected File data;
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		File source = new File(System.getProperty("ju.data", "stubs/server/categories.json"));
		Files.copy(source.toPath(), new File(folder.getRoot(), "categories.json").toPath());
		// icon.png must sit beside the source data file, or Files.copy throws.
		Files.copy(new File(source.getAbsoluteFile().getParentFile(), "icon.png").toPath(),
				new File(folder.getRoot(), "icon.png").toPath());
		data = new File(folder.getRoot(), "categories.json");
		serve(null);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Restarts the server stand-in, requiring the given signed code (null: any). */
	protected void serve(String requiredCode) throws Exception {
		// Stops the old server before replacing it, so only one runs at a time.
		if (server != null) {
			server.stop();
		}
		server = new StubServer(data, requiredCode);
		// Set after start, so the property always holds what the running server's start returned.
		System.setProperty("ju.server", server.start());
	}

	/** Runs the main looper, its clock moving, until the condition holds (answers and images come from other threads). */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// The deadline is ten seconds of wall time. Each round moves the looper clock 10 ms and
		// sleeps 10 ms so other threads can answer.
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("timed out");
			}
			idleFor(10);
			Thread.sleep(10);
		}
	}

	protected static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The start: the launcher MainAct, until its drawer holds the categories. */
	protected static MainAct startMain() throws InterruptedException {
		ActivityController<MainAct> controller = Robolectric.buildActivity(MainAct.class).setup();
		MainAct main = controller.get();
		// The drawer gets its adapter only once the categories have arrived.
		waitFor(() -> ((android.widget.ListView) main.findViewById(R.id.navdrawer)).getAdapter() != null);
		return main;
	}
}
