/*
 * Drives a translation screen whose three buttons share one click handler: search URL-encodes the
 * input into queryText and starts a TranslateTask, which later writes translatedText and puts it
 * into definitionView. Read speaks the input through TextToSpeech and stays disabled until onInit
 * manages to set US English. Clear empties the input. onCreate also loads a banner ad and an
 * interstitial ad, and the interstitial is shown by InterstitialListener once it loads.
 */
package com.mivatia.mi;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.appbrain.e_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class MainActivity extends Activity implements TextToSpeech.OnInitListener,
		View.OnClickListener {

	EditText inputField;
	TextToSpeech tts;
	TextView definitionView;
	ImageView searchButton;
	ImageView clearButton;
	ImageView readButton;
	String translatedText;
	String queryText;
	Typeface typeface;
	InterstitialAd interstitialAd;

	private void initViews() {
		typeface = Typeface
				.createFromAsset(this.getAssets(), "FreeSans.ttf");
		// Passing this as the listener means onInit is called once the engine is ready, so speech
		// cannot be used before that.
		tts = new TextToSpeech(this, this);
		definitionView = findViewById(R.id.tvDef);
		definitionView.setTypeface(typeface);
		searchButton = findViewById(R.id.ivSearch);
		readButton = findViewById(R.id.ivRead);
		// Only onInit enables this button, and only when US English is available.
		readButton.setEnabled(false);
		clearButton = findViewById(R.id.ivClear);
		inputField = findViewById(R.id.etInput);
		searchButton.setOnClickListener(this);
		readButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
	}

	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (isFinishing()) {
			e_2.a().a(this);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ivSearch:
			definitionView.setText("Translating...");
			// Encoded whole as a URL query value: "salt & pepper" becomes "salt%20%26%20pepper".
			queryText = Uri.encode(inputField.getText().toString());
			// The task reads queryText from this activity, so it has to be set first; each click
			// starts a separate task.
			new TranslateTask(this).execute();
			break;

		case R.id.ivRead:
			String toRead = inputField.getText().toString();
			// QUEUE_FLUSH drops any speech still playing, so a repeated tap restarts speech
			// instead of queueing it.
			tts.speak(toRead, TextToSpeech.QUEUE_FLUSH, null);
			break;
		case R.id.ivClear:
			inputField.setText("");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		e_2.b(this);
		// This must run before initViews, or its findViewById calls find no views.
		setContentView(R.layout.activity_main);
		initViews();
		interstitialAd=new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new InterstitialListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			int result = tts.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "This Language is not supported");
			} else {
				// The input is also spoken right away if it already holds text when the engine
				// becomes ready.
				readButton.setEnabled(true);
				String toRead = inputField.getText().toString();
				tts.speak(toRead, TextToSpeech.QUEUE_FLUSH, null);
			}

		} else {
			Log.e("TTS", "Initilization Failed!");
		}

	}

	@Override
	protected void onDestroy() {
		// This releases the engine that initViews created.
		tts.shutdown();
		super.onDestroy();
	}

}
