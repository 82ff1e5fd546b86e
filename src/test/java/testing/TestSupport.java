/*
 * Helpers shared by the app tests. serve routes plain HTTP to a stub server through the JVM proxy
 * settings, and launch starts the launcher activity and returns the app's TiContext. printed
 * captures a script's standard output, and find walks the screen tree. The proxy settings are
 * JVM-wide system properties, so each serve call replaces the previous routing.
 */
package testing;

import android.app.Activity;
import android.content.Intent;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiProxy;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.manifest.ActivityData;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.manifest.IntentFilterData;

import web.StubWebServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TestSupport
{
	/**
	 * One server per folder for the JVM's lifetime, so tests serving the same folder reuse it.
	 */
	private static final Map<String, Integer> PORTS = new HashMap<>();

	/** Points the JVM's HTTP proxy at a stub web server serving that test resource folder (a missing one: nothing). */
	public static synchronized void serve(String folder) throws Exception
	{
		if (!PORTS.containsKey(folder))
			PORTS.put(folder, StubWebServer.start(new File("target/test-classes", folder).getPath(), 0).getAddress().getPort());
		// Only the http.* properties are set, so only plain http connections that honour them are
		// routed.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(PORTS.get(folder)));
	}

	/** Starts the app as Android does from its manifest: its Application, then its launcher Activity. */
	public static TiContext launch(String manifest) throws Exception
	{
		// A manifest that is not on the class path makes getResource return null, so this line
		// fails.
		AndroidManifest parsed = new AndroidManifest(Paths.get(TestSupport.class.getClassLoader().getResource(manifest).toURI()), null, null);
		for (ActivityData activity : parsed.getActivityDatas().values())
			for (IntentFilterData filter : activity.getIntentFilters())
				if (filter.getActions().contains(Intent.ACTION_MAIN) && filter.getCategories().contains(Intent.CATEGORY_LAUNCHER))
					Robolectric.buildActivity(Class.forName(activity.getName()).asSubclass(Activity.class)).setup();
		return ((TiApplication) RuntimeEnvironment.getApplication()).getTiContext();
	}

	/** What a script's main prints. */
	public static String printed(ThrowingRunnable main) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// With no Application, TiContext.log prints to System.out, so logged lines land in the
		// captured text too.
		System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
		try {
			main.run();
		} finally {
			// Restored even when main throws, so later output is not swallowed.
			System.setOut(out);
		}
		return bytes.toString(StandardCharsets.UTF_8);
	}

	/** The proxies of that type on the screen, depth first. */
	public static List<TiProxy> find(TiContext context, String type)
	{
		List<TiProxy> found = new ArrayList<>();
		// Roots are searched in screen order and each is searched fully before the next, so get(0)
		// is the first match in that order.
		for (TiProxy root : context.screen)
			collect(root, type, found);
		return found;
	}

	private static void collect(TiProxy proxy, String type, List<TiProxy> found)
	{
		// getClassName gives the type the proxy was made with. A tab's window is reached through
		// contents().
		if (proxy.getClassName().equals(type))
			found.add(proxy);
		for (TiProxy item : proxy.contents())
			collect(item, type, found);
	}

	public interface ThrowingRunnable
	{
		void run() throws Exception;
	}
}
