/*
 * Builds two kinds of dialog: ShowEditDialog returns an unshown AlertDialog titled with an article
 * caption, whose inflated WebView renders that article's _menu string as HTML and whose button
 * dismisses it, while CatchError immediately shows a plain dialog titled Error containing the
 * given message.
 */
package com.obroto.ResonansiAsmaNadia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

public class Alerts {
	public static AlertDialog ShowEditDialog(Context con, final DaftarArtikel dft) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(con);
		builder.setTitle(dft.getCaption());
		final View view = LayoutInflater.from(con).inflate(R.layout.webview,
				null);
		builder.setIcon(android.R.drawable.ic_input_get);
		builder.setView(view);
		final WebView webView = (WebView) view.findViewById(R.id.webView1);
		webView.getSettings().setBuiltInZoomControls(true);

		String customHTML = dft._menu;
		webView.loadData(customHTML, "text/html", "UTF-8");
		webView.loadDataWithBaseURL("file:///android_asset/", customHTML, "",
				"", "");
		final Button bt_cancel = (Button) view.findViewById(R.id.button1);
		// The dialog is created before the listener is attached so the click handler can capture
		// it; the caller must still call show() on the returned dialog.
		final AlertDialog dialog = builder.create();
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	public static void CatchError(Context con, String message) {
		Dialog diag = new Dialog(con);
		diag.setTitle("Error");
		TextView txt = new TextView(con);
		txt.setText(message);
		diag.setContentView(txt);
		diag.show();
	}
}
