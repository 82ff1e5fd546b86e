/*
 * Launches the app from its manifest under Robolectric against a stub web server, then checks the
 * screen text, the TiAPI log, started activities and view properties. Each test calls
 * TestSupport.serve before TestSupport.launch, because the app requests its feed while launching.
 * Connectivity is set through the shadow ConnectivityManager. Host events such as clicks and page
 * loads are fired straight at the proxies found on screen.
 */
package com.braletra.prideto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiProxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import testing.TestSupport;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = PrideToAppTest.MANIFEST)
public class PrideToAppTest
{
	static final String MANIFEST = "com/braletra/prideto/AndroidManifest.xml";
	/**
	 * Table rows indented as screen() prints them under the TableView, one row per title.
	 */
	private static final String ROWS = "        TableViewRow\n"
		+ "          View\n"
		+ "            Label Perdidos 6x01\n"
		+ "        TableViewRow\n"
		+ "          View\n"
		+ "            Label Fringe 3x15\n";
	/**
	 * Screen after a good start: the table and, below it in the same window, the ad WebView. The
	 * WebView prints bare because it has none of title, text, headerTitle or message.
	 */
	private static final String ONLINE_SCREEN = "Background #000\n"
		+ "TabGroup\n"
		+ "  Tab Series Tv\n"
		+ "    Window Ultimas series\n"
		+ "      TableView\n" + ROWS
		+ "      WebView\n";

	private static List<String> log()
	{
		// Messages logged under the TiAPI tag, in order. TiContext.log only sends there when the
		// context has an Application, which a launched app has.
		return ShadowLog.getLogsForTag("TiAPI").stream().map(item -> item.msg).collect(Collectors.toList());
	}

	private static void setOnline(boolean online)
	{
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The shadow reports no connection through a null active network. Online installs an
		// available, connected Wi-Fi network.
		shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
			ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	private static double bottomOfTable(TiContext context)
	{
		// Bottom offset of the first TableView on screen. The Number cast fails if bottom was
		// never set.
		return ((Number) TestSupport.find(context, "TableView").get(0).get("bottom", null)).doubleValue();
	}

	@Test
	public void onlineStartShowsDistinctTitlesAndTheAdBanner() throws Exception
	{
		TestSupport.serve("web");
		TiContext context = TestSupport.launch(MANIFEST);
		assertEquals(ONLINE_SCREEN, context.screen());
		// The order shows the indicator appears before the feed URL is requested and is hidden
		// after it. The banner's load comes last because WebView posts it as a task, which
		// TiContext runs only after the launching script returns.
		assertEquals(List.of("show ActivityIndicator Cargando los contenidos...",
			"http://feeds.feedburner.com/ultimoscapitulos?format=xml", "hide ActivityIndicator", "Load della pagina admob"), log());
		TiProxy banner = TestSupport.find(context, "WebView").get(0);
		assertEquals("http://www.adhost.example/admob_feed.php", banner.get("url", banner));
		assertEquals(48, ((Number) banner.get("height", banner)).intValue());
		assertEquals(0, ((Number) banner.get("bottom", banner)).intValue());
		// The table's bottom equals the banner's height, 48, so the list ends where the banner
		// starts.
		assertEquals(48, bottomOfTable(context), 0);
	}

	@Test
	public void repeatedTitleInTheMiddleLeavesNoGapInTheRows() throws Exception
	{
		TestSupport.serve("web-repeats");
		TiContext context = TestSupport.launch(MANIFEST);
		TiProxy table = TestSupport.find(context, "TableView").get(0);
		// Reads the data array itself, because contents() skips items that are not proxies, so a
		// hole left by a dropped repeat would not show in screen().
		List<?> rows = (List<?>) table.get("data", table);
		assertEquals(2, rows.size());
		assertTrue(rows.stream().allMatch(TiProxy.class::isInstance));
	}

	@Test
	public void offlineStartOffersAReloadThatWorksOnceOnline() throws Exception
	{
		TestSupport.serve("web");
		setOnline(false);
		TiContext context = TestSupport.launch(MANIFEST);
		String offline = "Background #000\nTabGroup\n  Tab Series Tv\n    Window Ultimas series\n      TableView\n"
			+ "      View\n        Label Problema de conexión.\n        Button Recarga los contenidos\n";
		assertEquals(offline, context.screen());
		// An empty log shows no indicator was shown and no feed URL was requested while offline.
		assertEquals(List.of(), log());
		TiProxy reload = TestSupport.find(context, "Button").get(0);
		reload.fireEvent("click", null);
		// A click while still offline leaves the same screen.
		assertEquals(offline, context.screen());
		setOnline(true);
		// fireEvent goes through TiContext.call, so the reload and the new banner's posted load
		// both finish before the next assert.
		reload.fireEvent("click", null);
		assertEquals(ONLINE_SCREEN, context.screen());
	}

	@Test
	public void failedFeedRequestHidesTheIndicatorAndWarns() throws Exception
	{
		// A folder that does not exist gives a server with nothing to serve, so the feed request
		// fails.
		TestSupport.serve("no-server-files");
		TiContext context = TestSupport.launch(MANIFEST);
		assertTrue(log().contains("hide ActivityIndicator"));
		// hide removes the indicator from the screen list, so find no longer reaches it.
		assertTrue(TestSupport.find(context, "ActivityIndicator").isEmpty());
		TiProxy alert = TestSupport.find(context, "AlertDialog").get(0);
		assertEquals("Aviso", alert.get("title", alert));
		assertEquals("Problemas en conectarse a la red", alert.get("message", alert));
	}

	@Test
	public void adBannerOpensFollowedLinksAndGoesAwayOnError() throws Exception
	{
		TestSupport.serve("web");
		TiContext context = TestSupport.launch(MANIFEST);
		TiProxy banner = TestSupport.find(context, "WebView").get(0);
		// The banner's own page load at launch starts no activity.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// A load of a market link is opened as a VIEW intent carrying the http market address. The
		// banner is then replaced by a new WebView.
		banner.fireEvent("load", Map.of("url", "market://details?id=example.game"));
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://market.android.com/details?id=example.game", opened.getDataString());
		List<TiProxy> banners = TestSupport.find(context, "WebView");
		assertEquals(1, banners.size());
		assertNotSame(banner, banners.get(0));

		// An error on the new banner removes it and sets the table's bottom back to 0.
		banners.get(0).fireEvent("error", null);
		assertTrue(TestSupport.find(context, "WebView").isEmpty());
		assertEquals(0, bottomOfTable(context), 0);
		assertFalse(context.screen().contains("WebView"));
	}
}
