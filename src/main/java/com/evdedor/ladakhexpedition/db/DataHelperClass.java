/*
 * Reads and writes two SQLite tables, essentials (category, subcategory, ischecked) and itinary,
 * through the shared DataBaseSQLiteHelper. Every method fetches the helper and a database afresh,
 * runs one query or a batch of updates, and catches its own exceptions. On failure, callers
 * therefore get an empty list or a null or partial array rather than an error. Checklist state is
 * written as the strings "true" and "false" and read back by matching "true" case-insensitively.
 */
package com.evdedor.ladakhexpedition.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdedor.ladakhexpedition.helper.SubCategory;
import com.evdedor.ladakhexpedition.helper.itinary;

import java.util.ArrayList;

public class DataHelperClass {

	/**
	 * Static, so the two-argument constructor replaces it for every instance, and close() closes
	 * whichever database was passed last.
	 */
	private static SQLiteDatabase dbinstance;
	private Context mContext;
	private DataBaseSQLiteHelper DBSHelper;

	public DataHelperClass(Context con, SQLiteDatabase db) {
		mContext = con;
		dbinstance = db;
	}

	public DataHelperClass(Context con) {
		mContext = con;
	}
	
	public void close(){
		dbinstance.close();
	}
	

	// Get Categories from DB
	public String[] getCategories() {
		SQLiteDatabase sqdb = null;
		String[] categoryArray = null;
		Cursor c = null;
		try {
			DBSHelper = DataBaseSQLiteHelper
					.getSharedObject(mContext);
			sqdb = DBSHelper.getReadableDatabase();

			String sql = "SELECT DISTINCT category FROM essentials";
			c = sqdb.rawQuery(sql, null);
			int i = 0;
			if (c != null) {
				// Sized by row count, so three distinct categories give an array of three. If the
				// query itself throws, null is returned instead.
				categoryArray = new String[c.getCount()];
				if (c.moveToFirst()) {
					do {
						try {
							categoryArray[i] = c.getString(0);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// The index advances even when reading a row fails, leaving that slot null
						// and keeping later rows in their own positions.
						i++;
					} while (c.moveToNext());
				}
			}

			c.close();
			sqdb.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return categoryArray;
	}

	// Delete Category
	public void DeleteCategory(String categoryName) {
		SQLiteDatabase sqdb = null;
		try {
			DBSHelper = DataBaseSQLiteHelper
					.getSharedObject(mContext);
			sqdb = DBSHelper.getReadableDatabase();
			String query = "DELETE FROM essentials WHERE category=?";
			sqdb.execSQL(query, new Object[] { String.valueOf(categoryName) });
		} catch (Exception ex) {
			ex.getMessage();
		}
	}

	// AddCategory
	public void AddCategory(String categoryName) {
		SQLiteDatabase sqdb = null;
		try {
			DBSHelper = DataBaseSQLiteHelper
					.getSharedObject(mContext);
			sqdb = DBSHelper.getReadableDatabase();
			// Only category is set, so the other columns of the new row are left to the table's
			// defaults.
			String query = "INSERT INTO essentials (category) VALUES (?);";
			sqdb.execSQL(query, new Object[] { String.valueOf(categoryName) });
		} catch (Exception ex) {
			ex.getMessage();
		}
	}

	// Get Sub Categories
	public ArrayList<SubCategory> getSubCategories(String category) {
		ArrayList<SubCategory> categoryListArray = new ArrayList<SubCategory>();
		SQLiteDatabase sqdb = null;
		Cursor c = null;
		try {
			DBSHelper = DataBaseSQLiteHelper
					.getSharedObject(mContext);
			sqdb = DBSHelper.getReadableDatabase();
			String sql = "SELECT * FROM essentials WHERE category=?";
			c = sqdb.rawQuery(sql, new String[] { String.valueOf(category) });
			SubCategory subCat = null;
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						try {
							subCat = new SubCategory();
							// Columns are read by position, 2 as the item name and 3 as its
							// checked flag, so this depends on the table's column order. A NULL
							// column becomes the string "null" through String.valueOf.
							subCat.setSubCategoryName(String.valueOf(c
									.getString(2)));
							String selected = String.valueOf(c.getString(3));

							// Any value other than a case-insensitive "true", including "null",
							// leaves the item unchecked.
							if (selected.equalsIgnoreCase("true")) {

								subCat.setSelected(true);

							} else {
								subCat.setSelected(false);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
						categoryListArray.add(subCat);
					} while (c.moveToNext());
				}
			}
			c.close();
			sqdb.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return categoryListArray;
	}

	public void AddSubCategory(String categoryName, String subCategory) {
		SQLiteDatabase sqdb = null;
		try {
			DBSHelper = DataBaseSQLiteHelper
					.getSharedObject(mContext);
			sqdb = DBSHelper.getReadableDatabase();
			String query = "INSERT INTO essentials (category, subcategory) VALUES (?,?);";
			sqdb.execSQL(query, new Object[] { String.valueOf(categoryName), String.valueOf(subCategory) });
		} catch (Exception ex) {
			ex.getMessage();
		}
	}

	public void DeleteSubCategory(String categoryName, String subCategory) {
		SQLiteDatabase sqdb = null;
		try {
			DBSHelper = DataBaseSQLiteHelper
					.getSharedObject(mContext);
			sqdb = DBSHelper.getReadableDatabase();
			String query = "DELETE FROM essentials WHERE category=? AND subcategory=?";
			sqdb.execSQL(query, new Object[] { String.valueOf(categoryName), String.valueOf(subCategory) });
		} catch (Exception ex) {
			ex.getMessage();
		}
	}

	public void UpdateIsSelected(ArrayList<SubCategory> objCategory,
			String Category) {
		SQLiteDatabase sqdb = null;
		try {
			DBSHelper = DataBaseSQLiteHelper
					.getSharedObject(mContext);
			sqdb = DBSHelper.getReadableDatabase();
			// Issues one UPDATE per item, matched on category plus name, and an empty list issues
			// none. A failure stops the loop with the earlier updates already applied.
			for (int i = 0; i < objCategory.size(); i++) {
				SubCategory subCat = objCategory.get(i);
				String query = "UPDATE essentials SET ischecked=? WHERE category=? AND subcategory=?";
				// String.valueOf(boolean) writes "true" or "false", the form getSubCategories
				// reads back.
				sqdb.execSQL(query, new Object[] { String.valueOf(subCat.isSelected()),
						String.valueOf(Category), String.valueOf(subCat.getSubCategoryName()) });
			}
		} catch (Exception ex) {
			ex.getMessage();
		}
	}

	public ArrayList<itinary> getItinary() {
		ArrayList<itinary> itinaryListArray = new ArrayList<itinary>();
		SQLiteDatabase sqdb = null;
		Cursor c = null;
		try {
			DBSHelper = DataBaseSQLiteHelper
					.getSharedObject(mContext);
			sqdb = DBSHelper.getReadableDatabase();
			String sql = "SELECT *  FROM itinary";
			c = sqdb.rawQuery(sql, null);
			itinary iti = null;
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						try {
							iti = new itinary();
							// Column 0 is skipped, and columns 1 to 4 fill day, date, distance and
							// description. A NULL column makes trim throw, and the partly filled
							// entry is still added below.
							iti.setDay(c.getString(1).trim());
							iti.setDate(c.getString(2).trim());
							iti.setDistance(c.getString(3).trim());
							iti.setDescription(c.getString(4).trim());
						} catch (Exception e) {
							e.printStackTrace();
						}
						itinaryListArray.add(iti);
					} while (c.moveToNext());
				}
			}
			c.close();
			sqdb.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return itinaryListArray;
	}

}
