/*
 * Fetches a translation off the UI thread. doInBackground adds the already-encoded
 * activity.queryText to a page URL, loads the page with Jsoup and stores the text of its div.t0
 * elements in activity.translatedText. onPostExecute then shows that text in definitionView on the
 * UI thread.
 */
package com.mivatia.mi;

import android.os.AsyncTask;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class TranslateTask extends AsyncTask<Void, Void, Void> {
	final MainActivity activity;

	public TranslateTask(MainActivity activity) {
		this.activity=activity;
	}
	
	protected Void doInBackground(Void... params) {
		try {
			Document doc = Jsoup.connect(
							"http://translate.google.com/m?hl=en&sl=auto&tl=mi&ie=UTF-8&prev=_m&q="
									+ activity.queryText).get();

			Elements results = doc.select("div.t0");
			// text() joins the text of every match with spaces, and gives an empty string if
			// nothing matches.
			activity.translatedText = results.text();
		} catch (IOException e) {
			// On failure this is shown, not the previous text's.
			activity.translatedText = "Translation failed";
			e.printStackTrace();
		}
		return null;
	}
	
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		activity.definitionView.setText(activity.translatedText);
		
	}
	
}
