/*
 * Runs the helper scripts helper_text_helper and text_helper on a TiContext with no Application
 * and calls their global functions from Java. The tests check entry parsing, trimming, dates,
 * array lookup, ad detection, CSV splitting and accent removal. With no Application, Filesystem's
 * data directory is the JVM temporary directory. Each run uses a new scope, so no script state
 * carries between calls.
 */
package com.braletra.prideto.js;

import static org.junit.Assert.assertEquals;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;
import org.junit.Test;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.Scriptable;

import ti.modules.titanium.api.APIModule;
import ti.modules.titanium.filesystem.FilesystemModule;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class TextHelpersTest
{
	/**
	 * Empty until the first call fills it. The context holds this same list, so every scope made
	 * afterwards binds the modules added later.
	 */
	private final List<TiModule> modules = new ArrayList<>();
	private final TiContext context = new TiContext(null, "com.braletra.prideto.js", modules);

	/** Runs the helper script as the app does, then calls one of the global functions it defines. */
	private Object call(Script helper, String function, Object... args)
	{
		// The modules need the context and the context needs the list, so the modules can only be
		// added once both exist.
		if (modules.isEmpty())
			modules.addAll(List.of(new APIModule(context), new FilesystemModule(context)));
		Scriptable scope = context.run(helper, null);
		// The function is looked up in the scope the script just filled. A name the script does
		// not define makes the Function cast fail.
		return context.call((Function) scope.get(function, scope), scope, args);
	}

	@Test
	public void parseHtmlReturnsEveryEntryAndTrimStripsBothEnds()
	{
		String html = "<ul><li class=\"page_item_\">One</li><li>skip</li><li class=\"page_item_\">Two</li>"
			+ "<li class=\"page_item_\">Three</li></ul>";
		List<String> entries = List.of("<li class=\"page_item_\">One</li>", "<li class=\"page_item_\">Two</li>",
			"<li class=\"page_item_\">Three</li>");
		// Both scripts keep only the li entries with the page_item_ class, in page order, and drop
		// the plain li.
		assertEquals(entries, call(new helper_text_helper(), "parseHtmlToSeriesArray", html));
		assertEquals(entries, call(new text_helper(), "parseHtmlToSeriesArray", html));
		assertEquals("a b", call(new helper_text_helper(), "trim", "  a b \n"));
		assertEquals("a b", call(new text_helper(), "trim", "  a b \n"));
	}

	@Test
	public void parseDateGivesDayMonthYearOrNothingForShortDates()
	{
		assertEquals("15/03/2011", call(new helper_text_helper(), "parseDate", "2011-03-15T10:00:00"));
		// A date shorter than year-month-day gives the empty string.
		assertEquals("", call(new helper_text_helper(), "parseDate", "2011-03"));
	}

	@Test
	public void inArrayAndContainsAdTellWhetherTheyFindIt()
	{
		// Runs the script directly, so its scope has no module bound yet. The haystack array comes
		// from this same scope.
		Scriptable scope = context.run(new helper_text_helper(), null);
		Object haystack = context.call((Function) scope.get("parseHtmlToSeriesArray", scope), scope,
			"<li class=\"page_item_\">a</li><li class=\"page_item_\">b</li>");
		Function inArray = (Function) scope.get("inArray", scope);
		assertEquals(true, context.call(inArray, scope, "<li class=\"page_item_\">b</li>", haystack));
		assertEquals(false, context.call(inArray, scope, "c", haystack));
		// A 320 by 48 image counts as an ad; an image of height 50 does not.
		assertEquals(true, call(new helper_text_helper(), "contains_ad", "<img width=\"320\" height=\"48\">"));
		assertEquals(false, call(new helper_text_helper(), "contains_ad", "<img height=\"50\">"));
	}

	@Test
	public void csvToArraySplitsRowsAndQuotedValues() throws Exception
	{
		// Both files go to the temporary directory, which Filesystem uses as the data directory
		// here, so the script opens them by bare name.
		File semicolons = File.createTempFile("series", ".csv");
		File commas = File.createTempFile("series", ".csv");
		semicolons.deleteOnExit();
		commas.deleteOnExit();
		// Quoted fields may hold the delimiter and doubled quotes, rows end in CRLF, and a
		// trailing delimiter yields an empty last field.
		Files.writeString(semicolons.toPath(), "name;\"say \"\"hi\"\"; twice\";3\r\nplain;\"a\"\"\";", StandardCharsets.UTF_8);
		Files.writeString(commas.toPath(), "a,\"b,c\"\nd,e", StandardCharsets.UTF_8);
		List<List<String>> expected = List.of(List.of("name", "say \"hi\"; twice", "3"), List.of("plain", "a\"", ""));
		assertEquals(expected, call(new helper_text_helper(), "CSVToArray", semicolons.getName(), ";"));
		// With no delimiter argument the fields split on commas, and a plain newline also ends a
		// row.
		assertEquals(List.of(List.of("a", "b,c"), List.of("d", "e")), call(new helper_text_helper(), "CSVToArray", commas.getName()));
		// A missing file gives one empty row rather than an error.
		assertEquals(List.of(List.of()), call(new helper_text_helper(), "CSVToArray", "no-such-file.csv"));
		// text_helper's CSVToArray takes the text itself, not a file name.
		assertEquals(expected, call(new text_helper(), "CSVToArray", Files.readString(semicolons.toPath()), ";"));
	}

	@Test
	public void removeAccentsReplacesAccentedLettersOnly()
	{
		assertEquals("Cancion Nandu Pinguino", call(new helper_text_helper(), "removeAccents", "Canción Ñandú Pingüino"));
		// Text with no accented letters comes back unchanged.
		assertEquals("plain text, 42!", call(new helper_text_helper(), "removeAccents", "plain text, 42!"));
	}
}
