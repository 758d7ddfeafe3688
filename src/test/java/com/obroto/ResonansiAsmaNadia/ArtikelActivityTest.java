/*
 * Drives ArtikelActivity through its list, its search round trip with cariActivity, and its
 * database helpers. It checks the rows shown, what taps start, the no-match notice and that no
 * database stays open. The helpers rebuild the row titles, tap real rows and replay a search
 * result into the activity.
 */
package com.obroto.ResonansiAsmaNadia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDebug;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ArtikelActivityTest {
	/**
	 * Expected rows after launch, eight in all. Each menu title comes before the titles of its
	 * articles, and TextCaption("") counts five articles.
	 */
	static final List<String> ALL = Arrays.asList("Inspirasi", "Menulis Setiap Hari",
			"Ide dari Perjalanan", "Keluarga", "Membaca Bersama Anak", "Rumah yang Hangat",
			"Renungan", "Surat untuk Ibu");
	/**
	 * Searching "cerita" matches two articles, and only their menus keep a header row, each still
	 * ahead of its article.
	 */
	static final List<String> CERITA = Arrays.asList("Inspirasi", "Ide dari Perjalanan", "Keluarga",
			"Membaca Bersama Anak");

	static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.add_journalentry_menuitem);
	}

	static List<String> rows(ArtikelActivity activity) {
		List<String> rows = new ArrayList<String>();
		// The list's adapter is fetched again on each step, so the rows follow whatever the
		// activity shows after a search. Header rows appear here as their titles too.
		for (int i = 0; i < list(activity).getAdapter().getCount(); i++)
			rows.add(list(activity).getAdapter().getItem(i).toString());
		return rows;
	}

	/** Taps the list's row at this place with a finger, as a person would. */
	static void tap(ListView list, int row) {
		// Pending layout must run before the row child views exist for getChildAt.
		shadowOf(Looper.getMainLooper()).idle();
		// Two pixels below the row's top lands inside it. The child index matches the list
		// position only while the list is scrolled to its top.
		float y = list.getChildAt(row).getTop() + 2;
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same time and spot make a tap that the list handles as a real
		// finger would.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
		// The list posts its click after the touch, so the looper must advance for the click, the
		// toast and any start to happen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Presses the search button and returns the search screen it asked for. */
	static IntentForResult openSearch(ArtikelActivity activity) {
		((ViewGroup) list(activity).getParent()).getChildAt(1).performClick();
		// The search button is the second child of the list's parent, so reordering that layout
		// breaks this. The search must be started for a result with request code 11.
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(11, started.requestCode);
		return started;
	}

	/** Opens the search, types the text in cariActivity, confirms it and hands the result back. */
	static void search(ArtikelActivity activity, String text) {
		IntentForResult started = openSearch(activity);
		// cariActivity gets the same intent the list activity sent.
		cariActivity cari = Robolectric.buildActivity(cariActivity.class, started.intent).setup().get();
		((EditText) cari.findViewById(R.id.editText1)).setText(text);
		((ViewGroup) cari.findViewById(R.id.editText1).getParent()).getChildAt(2).performClick();
		// The confirm button is the third child of the text field's parent. It must finish the
		// screen with RESULT_OK.
		assertTrue(cari.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(cari).getResultCode());
		// The result intent is replayed into the list activity as if cariActivity had returned it.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(cari).getResultIntent());
	}

	@Test
	public void startListsArticlesUnderTheirMenus() {
		// A second launch must list the same rows.
		for (int launch = 0; launch < 2; launch++) {
			ArtikelActivity activity = Robolectric.setupActivity(ArtikelActivity.class);
			assertEquals(ALL, rows(activity));
			assertEquals(View.INVISIBLE, activity.findViewById(R.id.tTidakAda).getVisibility());
			// No database connection may stay open once the list is built.
			assertTrue(SQLiteDebug.getDatabaseInfo().dbStats.isEmpty());
		}
	}

	@Test
	public void tappingAnArticleOpensItAndAHeaderDoesNothing() {
		ArtikelActivity activity = Robolectric.setupActivity(ArtikelActivity.class);
		// Row 0 is a header, so tapping it starts nothing.
		tap(list(activity), 0);
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Row 2 is an article: the tap toasts its title and passes its id "3" as a string under
		// data99.
		tap(list(activity), 2);
		assertEquals("Ide dari Perjalanan", ShadowToast.getTextOfLatestToast());
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(DetailArtikelWeb.class.getName(), opened.getComponent().getClassName());
		assertEquals("3", opened.getStringExtra("data99"));

		DetailArtikelWeb detail = Robolectric.buildActivity(DetailArtikelWeb.class, opened).setup().get();
		assertEquals("<html><head><style type='text/css'>html, body{height: 100%;}</style></head>"
				+ "<body><p>Catat yang terlihat di jalan; besok jadi cerita.</p><br>&nbsp;</body></html>",
				shadowOf((WebView) detail.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void searchListsOnlyMatchingArticlesUnderTheirMenus() {
		ArtikelActivity activity = Robolectric.setupActivity(ArtikelActivity.class);
		search(activity, "cerita");
		assertEquals(CERITA, rows(activity));
	}

	@Test
	public void searchWithNoMatchShowsTheNoticeAndEmptyTextListsAllAgain() {
		ArtikelActivity activity = Robolectric.setupActivity(ArtikelActivity.class);
		search(activity, "tidak ada di mana pun");
		// With no match, even the header rows go.
		assertEquals(Arrays.asList(), rows(activity));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tTidakAda).getVisibility());
		assertEquals("Data tidak ditemukan.", ShadowToast.getTextOfLatestToast());

		// Empty text brings back every row and hides the notice.
		search(activity, "");
		assertEquals(ALL, rows(activity));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.tTidakAda).getVisibility());
	}

	@Test
	public void backingOutOfTheSearchLeavesTheList() {
		ArtikelActivity activity = Robolectric.setupActivity(ArtikelActivity.class);
		search(activity, "cerita");
		// A cancelled search carries no result intent and keeps the filtered rows.
		shadowOf(activity).receiveResult(openSearch(activity).intent, Activity.RESULT_CANCELED, null);
		assertEquals(CERITA, rows(activity));
	}

	@Test
	public void cariIsiGivesTheArticleTextOrNothing() {
		ArtikelActivity activity = Robolectric.setupActivity(ArtikelActivity.class);
		assertEquals("<html><head></head><body><p>Terima kasih untuk semua doa.</p></body></html>",
				activity.cari_isi("4"));
		// An unknown id gives an empty string, not null.
		assertEquals("", activity.cari_isi("99"));
		assertTrue(SQLiteDebug.getDatabaseInfo().dbStats.isEmpty());
	}

	@Test
	public void textCaptionGivesMatchingArticlesNewestFirst() {
		DatabaseHelper helper = new DatabaseHelper(Robolectric.setupActivity(ArtikelActivity.class));
		Cursor cursor = helper.TextCaption("cerita");
		List<Integer> ids = new ArrayList<Integer>();
		while (cursor.moveToNext())
			ids.add(cursor.getInt(cursor.getColumnIndex("id")));
		// Matches come in descending id order.
		assertEquals(Arrays.asList(3, 2), ids);
		// Empty text matches all five articles.
		assertEquals(5, helper.TextCaption("").getCount());
		helper.close();
	}

	@Test
	public void createItemMapsTitleAndCaption() {
		Map<String, ?> item = Robolectric.setupActivity(ArtikelActivity.class).createItem("Judul", "Isi");
		assertEquals("Judul", item.get("title"));
		assertEquals("Isi", item.get("caption"));
	}
}
