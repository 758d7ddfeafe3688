package com.obroto.ResonansiAsmaNadia;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArtikelActivityTest {
	static final List<String> ALL = Arrays.asList("Inspirasi", "Menulis Setiap Hari",
			"Ide dari Perjalanan", "Keluarga", "Membaca Bersama Anak", "Rumah yang Hangat",
			"Renungan", "Surat untuk Ibu");

	static List<String> rows(ArtikelActivity activity) {
		ListView list = (ListView) activity.findViewById(R.id.add_journalentry_menuitem);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add(list.getAdapter().getItem(i).toString());
		return rows;
	}

	@Test
	public void startListsArticlesUnderTheirMenus() {
		for (int launch = 0; launch < 2; launch++) {
			ArtikelActivity activity = Robolectric.setupActivity(ArtikelActivity.class);
			assertEquals(ALL, rows(activity));
			assertEquals(View.INVISIBLE, activity.findViewById(R.id.tTidakAda).getVisibility());
		}
	}
}
