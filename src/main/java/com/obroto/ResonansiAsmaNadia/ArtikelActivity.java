/*
 * Lists articles from the bundled SQLite database, grouped into sections by menu name, and opens
 * the chosen article in DetailArtikelWeb. onCreate makes sure the database file is in place, then
 * bukaArtikel fills the static cTitle and cCaption lists from two queries and builds a sectioned
 * adapter from them. Searching goes through cariActivity with request code 11, and the text it
 * returns is passed back into bukaArtikel as a filter, where an empty string means no filter.
 */
package com.obroto.ResonansiAsmaNadia;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ArtikelActivity extends Activity {
	/**
	 * Static, so every instance shares both lists and they keep their contents between calls to
	 * bukaArtikel.
	 */
	private static ArrayList<String> cTitle = new ArrayList<String>();
	private static ArrayList<DaftarArtikel> cCaption = new ArrayList<DaftarArtikel>();

	DatabaseHelper dbHelper;

	private ListView articleListView;
	private SeparatedListAdapter adapter;
	private TextView textview;

	public static final String ITEM_TITLE = "title";
	public static final String ITEM_CAPTION = "caption";
	public String dataSubCari = "";

	public Map<String, ?> createItem(String title, String caption) {
		Map<String, String> item = new HashMap<String, String>();
		item.put(ITEM_TITLE, title);
		item.put(ITEM_CAPTION, caption);
		return item;
	}

	/** Called when the activity is first created. */

	@Override
	public void onCreate(Bundle savedInstanceState) throws SQLException {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		textview = (TextView) findViewById(R.id.tTidakAda);
		DatabaseHelper myDbHelper = new DatabaseHelper(this);

		try {
			// Copies the asset database into place on first run; opening and closing it right
			// after checks that the file opens before bukaArtikel queries it.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openDatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		myDbHelper.close();

		bukaArtikel("");

	}

	/**
	 * Returns the isi column of the article whose id is idx, or an empty string when no row
	 * matches.
	 */
	public String cari_isi(String idx) {
		String isi = "";
		DatabaseHelper myDbHelper = new DatabaseHelper(this);
		myDbHelper.openDatabase();
		final Cursor cursor = myDbHelper.CustomTitleCaption(idx);
		if (cursor.moveToFirst()) {
			isi = cursor.getString(cursor.getColumnIndex("isi"));
		}
		cursor.close();
		myDbHelper.close();
		return isi;
	}

	public void TampilToast(String s) {
		Toast.makeText(getBaseContext(), s, Toast.LENGTH_LONG).show();
	}

	public void bukaArtikel(String artikel) {

		DatabaseHelper myDbHelper = new DatabaseHelper(this);
		myDbHelper.openDatabase();
		final Cursor titleCursor = myDbHelper.TextTitle(artikel);

		if (titleCursor.moveToFirst()) {
			// The list is emptied only when the query has rows; an empty result is handled after
			// both cursors are read.
			cTitle.removeAll(cTitle);
			for (int i = 0; i < titleCursor.getCount(); i++) {
				cTitle.add(titleCursor.getString(titleCursor
						.getColumnIndex("nmmenu")));
				titleCursor.moveToNext();
			}
		}
		titleCursor.close();

		final Cursor captionCursor = myDbHelper.TextTitleCaption(artikel);
		if (captionCursor.moveToFirst()) {
			cCaption.removeAll(cCaption);
			for (int i = 0; i < captionCursor.getCount(); i++) {
				final DaftarArtikel dft = new DaftarArtikel(
						captionCursor.getInt(captionCursor.getColumnIndex("id")),
						captionCursor.getString(captionCursor
								.getColumnIndex("judul")),
						captionCursor.getString(captionCursor
								.getColumnIndex("nmmenu")));
				cCaption.add(dft);

				captionCursor.moveToNext();
			}
		}
		captionCursor.close();

		adapter = new SeparatedListAdapter(this);
		ArrayAdapter<DaftarArtikel> listadapter = new ArrayAdapter<DaftarArtikel>(
				this, R.layout.list_item, cCaption);
		if (titleCursor.getCount() == 0) {
			textview.setVisibility(1);
			TampilToast("Data tidak ditemukan.");
			// Clearing the adapter also empties cCaption, because the ArrayAdapter wraps that same
			// list, so no articles from an earlier search remain.
			cTitle.clear();
			listadapter.clear();
		} else {
			textview.setVisibility(View.INVISIBLE);
		}

		// Group the articles into one section per menu title
		for (int i = 0; i < cTitle.size(); i++) {
			// Example: titles Cinta and Keluarga with articles whose menus are Cinta, Keluarga and
			// cinta give a Cinta section of two articles and a Keluarga section of one, since the
			// match ignores case; an article whose menu matches no title appears in no section.
			ArrayList<DaftarArtikel> tmpDaftar = new ArrayList<DaftarArtikel>();
			for (int j = 0; j < listadapter.getCount(); j++) {

				if (cTitle.get(i).equalsIgnoreCase(
						listadapter.getItem(j)._menu.toString()))
					tmpDaftar.add(listadapter.getItem(j));

			}
			ArrayAdapter<DaftarArtikel> tmpDaftarAdapter = new ArrayAdapter<DaftarArtikel>(
					this, R.layout.list_item, tmpDaftar);
			adapter.addSection(cTitle.get(i), tmpDaftarAdapter);
		}

		articleListView = (ListView) findViewById(R.id.add_journalentry_menuitem);
		articleListView.setAdapter(adapter);
		articleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				String item = adapter.getItem(position).toString();
				Toast toast = Toast.makeText(getApplicationContext(), item,
						Toast.LENGTH_SHORT);
				toast.show();
				Intent i = new Intent(ArtikelActivity.this,
						DetailArtikelWeb.class);
				// The item's hashCode is sent as the id text; for a DaftarArtikel that is its _id,
				// which DetailArtikelWeb looks up with CustomTitleCaption.
				i.putExtra("data99",adapter.getItem(position).hashCode()+"");
				startActivity(i);
			}
		});
		myDbHelper.close();
	}

	public void cari_click(View v) {
		Intent iCari = new Intent(ArtikelActivity.this, cariActivity.class);
		startActivityForResult(iCari, 11);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a search that ends with RESULT_OK refreshes the list; backing out of cariActivity
		// leaves the list as it was.
		if ((requestCode == 11) && (resultCode == RESULT_OK)) {
			dataSubCari = data.getStringExtra("dataCari");
			bukaArtikel(dataSubCari);
		}
	}
}
