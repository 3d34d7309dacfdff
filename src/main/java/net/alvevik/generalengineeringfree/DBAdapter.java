package net.alvevik.generalengineeringfree;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The app's SQLite database. Android keeps it in the databases folder that the package name
 * names. A new database gets the table conversion_factors, filled from the asset
 * conversion_factors.csv (one "from,to,factor" row per unit pair).
 */
public class DBAdapter extends SQLiteOpenHelper {
	static final String DATABASE_NAME = "general_engineering.db";
	static final String FACTORS_ASSET = "conversion_factors.csv";
	final Context context;
	SQLiteDatabase db;

	public DBAdapter(Context context, String package_name) {
		super(context, DATABASE_NAME, null, 1);
		this.context = context;
	}//end DBAdapter

	@Override
	public void onCreate(SQLiteDatabase new_db) {
		new_db.execSQL("create table conversion_factors(unit_from text not null, unit_to text not null, factor text not null)");
		SQLiteStatement insert = new_db.compileStatement("insert into conversion_factors(unit_from, unit_to, factor) values (?, ?, ?)");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(FACTORS_ASSET), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] row = line.split(",");
				if (row.length != 3) {
					continue;
				}
				insert.bindString(1, row[0].trim());
				insert.bindString(2, row[1].trim());
				insert.bindString(3, row[2].trim());
				insert.executeInsert();
			}
			reader.close();
		} catch (IOException e) {
			throw new RuntimeException("cannot read " + FACTORS_ASSET, e);
		}
	}//end onCreate

	@Override
	public void onUpgrade(SQLiteDatabase old_db, int old_version, int new_version) {
	}//end onUpgrade

	public void open() {
		db = getWritableDatabase();
	}//end open

	public Cursor mySelect(String sql) {
		return db.rawQuery(sql, null);
	}//end mySelect
}//end class DBAdapter
