/*
 * Collects a search string and hands it back to the activity that started this one for a result.
 */
package com.obroto.ResonansiAsmaNadia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class cariActivity extends Activity {
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cari);
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
	}
	
	public void selesai(View v){
		TextView textCari = (TextView) findViewById(R.id.editText1);
		Intent i=getIntent();
		// The text goes back under the key dataCari, which ArtikelActivity reads in
		// onActivityResult; an empty string there lists every article.
		i.putExtra("dataCari", textCari.getText().toString());
		setResult(RESULT_OK,i);
		finish();
	}
	
}
