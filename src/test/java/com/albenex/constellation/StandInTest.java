/*
 * Base for the tests that need the app's server. Each test gets a fresh StandInServer on port
 * 18080, with empty data and a temporary apk file, and the server is stopped afterwards. A
 * subclass can override serverVersion to make an update available. waitFor lets background replies
 * reach the UI by idling the main looper between checks.
 */
package com.albenex.constellation;

import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.content.SharedPreferences;

import com.albenex.server.StandInServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Runs the app against the Hessian stand-in from stubs/, started afresh for each test on the port
 * the app's URLs name; its apk is a small file of the test's own.
 */
@RunWith(StandInTest.HessianRunner.class)
public abstract class StandInTest {
	/**
	 * Leaves Hessian to the JVM's class loader: acquired by Robolectric's sandbox too, it would find
	 * its own serializers twice, under two loaders, and refuse them.
	 */
	public static class HessianRunner extends RobolectricTestRunner {
		public HessianRunner(Class<?> testClass) throws InitializationError {
			super(testClass);
		}

		@Override
		protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
			// Keeps the default configuration and only adds com.caucho. to the packages the
			// sandbox leaves to the JVM.
			return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
					.doNotAcquirePackage("com.caucho.").build();
		}
	}

	protected StandInServer server;
	protected File apk;
	private HttpServer http;

	/** The version the stand-in offers; the app's own is 1. */
	protected int serverVersion() {
		return 1;
	}

	@Before
	public void startStandIn() throws Exception {
		apk = File.createTempFile("constellation", ".apk");
		// The apk holds the fixed text "apk bytes", which VersionTest compares against the
		// downloaded copy.
		Files.write(apk.toPath(), "apk bytes".getBytes("UTF-8"));
		server = new StandInServer(18080, serverVersion(), apk);
		http = server.start();
	}

	@After
	public void stopStandIn() {
		// A zero delay stops the server at once, releasing port 18080 before the next test binds
		// it again.
		http.stop(0);
		apk.delete();
	}

	protected static SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// The condition is checked before each idle, so a condition that already holds returns
		// with no idling; 200 rounds of 50 ms make the ten-second limit, after which the assertion
		// fails.
		for (int i = 0; !condition.getAsBoolean(); i++) {
			assertTrue(i < 200);
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
		}
	}

	protected static void waitForToast(String text) throws InterruptedException {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}
}
