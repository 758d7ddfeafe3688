/*
 * Holds one article row: its id, the title text that toString supplies to list adapters, and the
 * menu name used for grouping; hashCode returns the id.
 */
package com.obroto.ResonansiAsmaNadia;

public class DaftarArtikel {

	int _id;
	String _caption;
	String _menu;

	public DaftarArtikel(int id, String caption, String menu) {
		this._id = id;
		this._caption = caption;
		this._menu = menu;
	}

	public String getCaption() {
		return this._caption;
	}

	@Override
	public String toString() {
		return this._caption;
	}

	@Override
	public int hashCode() {
		return _id;
	}

	public void setIDArtikel(int idArtikel) {
		_id = idArtikel;
	}
}
