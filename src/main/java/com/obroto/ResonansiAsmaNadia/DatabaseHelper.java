package com.obroto.ResonansiAsmaNadia;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

	// The Android's default system path of your application database.
	private static String DB_PATH = Environment.getDataDirectory()
			+ "/data/com.obroto.ResonansiAsmaNadia/databases/";

	/**
	 * Must match the asset file name, because the asset is copied to DB_PATH under this same name.
	 */
	private static String DB_NAME = "artikelv2.1.db";

	private SQLiteDatabase myDatabase;

	private final Context myContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public DatabaseHelper(Context context) {

		// Version 1. onCreate and onUpgrade only log, so the whole schema and all data come from
		// the copied asset file.
		super(context, DB_NAME, null, 1);
		myContext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {

		// Copies only when the file cannot be opened. An existing file is never replaced, so
		// shipping new content needs a new DB_NAME.
		boolean dbExist = checkDatabase();
		if (dbExist) {
			// do nothing - database already exists
			Log.d("APP", "DB Exists");
		} else {

			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			this.getReadableDatabase();
			// The empty database opened just above creates the databases folder, so the
			// FileOutputStream below has a place to write.
			try {
				copyDatabase();
			} catch (IOException e) {
				// Any copy failure becomes an Error, which is not caught by the IOException
				// handler in ArtikelActivity.
				throw new Error("Error Copying database");
			}
		}
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDatabase() {
		// Any SQLException while opening counts as "absent", including a file that exists but is
		// unreadable.
		SQLiteDatabase checkDB = null;

		try {
			checkDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLException e) {
			Log.d("APP", "Database Kagak Ada");
		}

		if (checkDB != null) {
			checkDB.close();
		}

		return checkDB != null;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering byte stream.
	 * */
	private void copyDatabase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the input file to the output file
		byte[] buffer = new byte[1024];
		int length;
		// read() returns -1 at end of stream, which ends the loop.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	public void openDatabase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DB_NAME;
		// This handle is separate from the one getReadableDatabase returns, and the queries below
		// use that other one. close() releases both.
		myDatabase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);

	}

	@Override
	public synchronized void close() {

		if (myDatabase != null)
			myDatabase.close();

		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d("APP", "Berhasil Create DB");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d("APP", "Upgrade DB dari " + oldVersion + " ke " + newVersion);

	}

	/**
	 * "" means no filter. Otherwise the input is bound into LIKE on isi or judul, so % and _ typed
	 * by the user act as wildcards. Newest id first.
	 */
	public Cursor TextCaption(String where) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cur = db.rawQuery("SELECT * FROM kumpulan "
				+ (where.equals("") ? ""
						: ("where isi like ? or judul like ? ")) + "order by id desc",
				where.equals("") ? null : new String[] { "%" + where + "%",
						"%" + where + "%" });
		return cur;
	}

	public Cursor TextTitle(String where) {
		SQLiteDatabase db = this.getReadableDatabase();
		// Returns each menu name once, only if it has at least one matching article, ordered by
		// idmenu.
		Cursor cur = db.rawQuery(
				"SELECT distinct nmmenu FROM tbmenu join kumpulan on idmenu=menu "
						+ (where.equals("") ? ""
								: ("where isi like ? or judul like ? "))
						+ " order by idmenu asc",
				where.equals("") ? null : new String[] { "%" + where + "%",
						"%" + where + "%" });
		return cur;
	}

	/**
	 * Expects the article id as text and returns at most the rows for that one id.
	 */
	public Cursor CustomTitleCaption(String idText) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cur = db
				.rawQuery(
						"SELECT id,nmmenu,judul,isi FROM kumpulan join tbmenu on menu=idmenu where kumpulan.id=?",
						new String[] { String.valueOf(idText) });
		return cur;
	}

	public Cursor TextTitleCaption(String where) {
		// No ORDER BY, so rows come in whatever order SQLite returns them.
		String tambahaselect = (where.equals("") ? ""
				: ("where isi like ? or judul like ? "));
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cur = db
				.rawQuery(
						"SELECT id,nmmenu,judul FROM kumpulan join tbmenu on menu=idmenu "
								+ tambahaselect,
						where.equals("") ? null : new String[] {
								"%" + where + "%", "%" + where + "%" });
		return cur;
	}

}
