/*
 * Robolectric tests drive MainActivity through its views and fields. Each test gets its own
 * activity from setupActivity and the Robolectric shadow wrapping its tts engine. Translation goes
 * to a local HTTP server from TranslatePage, reached through the JVM proxy properties that start()
 * sets, and the helper polls the main looper until the placeholder text changes. Speech tests fire
 * the init listener by hand. Ad tests read the log lines the stub SDKs write. Start inherits every
 * test and adds one that runs the whole flow on the text system property.
 */
package com.mivatia.mi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import com.google.android.gms.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import translate.TranslatePage;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit makes a new instance for each test method, so each test gets a freshly set-up activity
	 * and a new shadow.
	 */
	final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
	final ShadowTextToSpeech engine = shadowOf(activity.tts);

	@Test
	public void launchShowsLayoutWithTypefaceAndMenu() {
		assertSame(activity.typeface, activity.definitionView.getTypeface());
		assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
	}

	String translate(String text) throws InterruptedException {
		activity.inputField.setText(text);
		activity.searchButton.performClick();
		// Sleeping gives the request time, and idling the main looper runs what it posted back;
		// the loop never ends if the placeholder stays.
		while (activity.definitionView.getText().toString().equals("Translating...")) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		return activity.definitionView.getText().toString();
	}

	@Test
	public void searchShowsWholeTextTranslatedOrFailure() throws Exception {
		HttpServer page = TranslatePage.start();
		assertEquals("tote & pepa", translate("salt & pepper"));
		// The proxy properties still point at the stopped server's port, so the next request fails
		// and the failure text shows.
		page.stop(0);
		assertEquals("Translation failed", translate("hello"));
	}

	/**
	 * The language must be marked available before onInit runs, so the activity finds US English
	 * supported.
	 */
	void speechEngineReady() {
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
	}

	@Test
	public void goodInitEnablesReadingAndSpeaks() {
		speechEngineReady();
		assertTrue(activity.readButton.isEnabled());
		// After a good init the last spoken text is empty rather than null, unlike the failed case
		// below.
		assertEquals("", engine.getLastSpokenText());
		activity.inputField.setText("hello");
		activity.readButton.performClick();
		assertEquals("hello", engine.getLastSpokenText());
		assertEquals(TextToSpeech.QUEUE_FLUSH, engine.getQueueMode());
	}

	@Test
	public void unsupportedLanguageOrFailedInitSpeaksNothing() {
		// SUCCESS arrives before US is available, then ERROR after it, so neither call can enable
		// reading; null means speak was never called.
		activity.onInit(TextToSpeech.SUCCESS);
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		activity.onInit(TextToSpeech.ERROR);
		assertFalse(activity.readButton.isEnabled());
		assertNull(engine.getLastSpokenText());
	}

	@Test
	public void clearEmptiesInput() {
		activity.inputField.setText("hello");
		activity.clearButton.performClick();
		assertEquals("", activity.inputField.getText().toString());
	}

	@Test
	public void interstitialShowsOnlyOnceLoaded() {
		// The ad loaded during setup has already logged one show; a fresh ad that was never loaded
		// reports isLoaded false, so firing onAdLoaded by hand must log nothing more.
		assertEquals("Interstitial shown", ShadowLog.getLogsForTag("Ads").get(0).msg);
		activity.interstitialAd = new InterstitialAd(activity);
		new InterstitialListener(activity).onAdLoaded();
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
	}

	@Test
	public void finishingBackPressAsksForExitAd() {
		activity.onBackPressed();
		assertEquals("Exit interstitial asked for", ShadowLog.getLogsForTag("AppBrain").get(0).msg);
	}

	/** The README's start. */
	public static class Start extends MainActivityTest {
		@Test
		public void start() throws Exception {
			// This server is never stopped, so the proxy settings stay for the rest of the run.
			TranslatePage.start();
			speechEngineReady();
			System.out.println("Translation: " + translate(System.getProperty("text")));
			activity.readButton.performClick();
			System.out.println("Spoken: " + engine.getLastSpokenText());
			activity.clearButton.performClick();
			activity.onBackPressed();
		}
	}
}
