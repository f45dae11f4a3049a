package com.ad.photoeditor;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

import org.robolectric.Robolectric;

/**
 * A gallery app answering a picked image's Uri: the _data column and the image itself. Its
 * documents, like those of a cloud app, have a name but no _data column.
 */
public class Gallery extends ContentProvider {
	/**
	 * Relative path, so tests must run from the module folder.
	 */
	static final File IMAGE = new File("src/main/res/drawable/show_1.png");

	/** Registers the gallery and returns the Uri of the image it hands out. */
	public static Uri picked() {
		// The authority "gallery" is the host of the Uris handed out below.
		Robolectric.buildContentProvider(Gallery.class).create("gallery");
		return Uri.parse("content://gallery/images/1");
	}

	/** Registers the gallery and returns the Uri of a document holding the image. */
	public static Uri document() {
		// Same provider; only the path tells documents from images.
		picked();
		return Uri.parse("content://gallery/documents/1");
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		// The path picks the column: images answer _data with the absolute path, documents only a
		// display name.
		boolean document = uri.getPath().startsWith("/documents/");
		MatrixCursor cursor = new MatrixCursor(new String[] { document ? MediaStore.Images.Media.DISPLAY_NAME : MediaStore.Images.Media.DATA });
		cursor.addRow(new Object[] { document ? IMAGE.getName() : IMAGE.getAbsolutePath() });
		return cursor;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// Every Uri opens the same file, read-only.
		return ParcelFileDescriptor.open(IMAGE, ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		return "image/png";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The gallery changes nothing: no insert, delete or update has any effect.
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
