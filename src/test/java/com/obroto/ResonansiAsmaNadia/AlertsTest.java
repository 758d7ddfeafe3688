/*
 * Checks two dialog helpers on a plain Activity. ShowEditDialog builds a dialog, not yet shown,
 * that takes its title and web view markup from a DaftarArtikel and closes from a button.
 * CatchError shows a dialog titled "Error" at once.
 */
package com.obroto.ResonansiAsmaNadia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets its own freshly set-up Activity.
	 */
	Activity activity = Robolectric.setupActivity(Activity.class);

	@Test
	public void showEditDialogRendersTheArticleMenuAsHtml() {
		AlertDialog dialog = Alerts.ShowEditDialog(activity,
				new DaftarArtikel(1, "Menulis Setiap Hari", "<b>Inspirasi</b>"));
		// The helper only builds the dialog, and the caller must call show().
		assertFalse(dialog.isShowing());
		dialog.show();
		assertEquals("Menulis Setiap Hari", shadowOf(dialog).getTitle());
		assertEquals("<b>Inspirasi</b>",
				shadowOf((WebView) dialog.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data);
		dialog.findViewById(R.id.button1).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void catchErrorShowsTheTextUnderError() {
		Alerts.CatchError(activity, "Database rusak");
		// CatchError returns nothing, so the dialog is taken from Robolectric's record of the
		// latest one.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Error", shadowOf(dialog).getTitle());
		ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
		assertEquals("Database rusak", ((TextView) content.getChildAt(0)).getText().toString());
	}
}
