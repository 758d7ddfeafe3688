/*
 * Shows one article's HTML in a WebView, looking the article up by the id string passed as the
 * data99 extra and adjusting the markup before loading it with the app's assets as base URL.
 */
package com.obroto.ResonansiAsmaNadia;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DetailArtikelWeb extends Activity {
	private WebView webView;
	public String customHTML;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		DatabaseHelper myDbHelper = new DatabaseHelper(this);
		myDbHelper.openDatabase();

		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);

		Cursor cursor = myDbHelper.CustomTitleCaption(getIntent()
				.getStringExtra("data99"));
		if (cursor.moveToFirst()) {
			customHTML = cursor.getString(cursor.getColumnIndex("isi"));
			// Inserts a style that makes html and body full height before </head>, and a trailing
			// line break before </body>; if no row matches, customHTML stays null.
			customHTML = customHTML.replace("</head>",
					"<style type='text/css'>html, body{height: 100%;}</style></head>");
			customHTML = customHTML.replace("</body>", "<br>&nbsp;</body>");
		}
		cursor.close();

		webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.loadDataWithBaseURL("file:///android_asset/", customHTML, "",
				"", "");

		myDbHelper.close();

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

}
