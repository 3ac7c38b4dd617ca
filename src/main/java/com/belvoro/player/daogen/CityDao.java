/*
 * Reads province and city lists from an SQLiteDatabase that the caller opens and passes in,
 * mapping each cursor row into a new ProvinceEntity or CityEntity. Both loaders select every
 * column and find each field by column name, so the tables must hold the id, province id and name
 * columns named by the constants.
 */
package com.belvoro.player.daogen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class CityDao {

    //CITY

    public static final String CITY_TABLE = "city";
    public static final String ID_COLUMN = "id";
    public static final String CITY_NAME_COLUMN = "city";
    public static final String CITY_ID_COLUMN = "cityid";
    public static final String PROVINCE_NAME_COLUMN = "province";
    public static final String PROVINCE_ID_COLUMN = "provinceid";


    //PROVINCE

    public static final String PROVINCES_TABLE = "provinces";

    //CITIES

    public static final String CITIES_TABLE = "cities";

    public static List<ProvinceEntity> loadProvinces(SQLiteDatabase db) {

        List<ProvinceEntity> provinces = new ArrayList<>();
        // No selection or ordering is given, so every province row comes back in whatever order
        // SQLite returns; an empty table yields an empty list, never null.
        Cursor cursor = db.query(PROVINCES_TABLE, new String[]{"*"}, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            ProvinceEntity provinceEntity = new ProvinceEntity();
            provinceEntity.setName(cursor.getString(cursor.getColumnIndex(PROVINCE_NAME_COLUMN)));
            provinceEntity.setId(cursor.getInt(cursor.getColumnIndex(ID_COLUMN)));
            provinceEntity.setProvinceId(cursor.getString(cursor.getColumnIndex(PROVINCE_ID_COLUMN)));
            provinces.add(provinceEntity);
        }
        cursor.close();
        return provinces;

    }


    public static List<CityEntity> loadCitiesByProvince(SQLiteDatabase db, String provinceId) {

        List<CityEntity> citys = new ArrayList<>();
        // The province id is bound as a selection argument rather than joined into the SQL text; a
        // null id becomes the text "null" through String.valueOf and matches only a row holding
        // that text.
        Cursor cursor = db.query(CITIES_TABLE, new String[]{"*"}, PROVINCE_ID_COLUMN + " = ?", new String[]{String.valueOf(provinceId)}, null, null, null, null);
        while (cursor.moveToNext()) {
            CityEntity city = new CityEntity();
            city.setCityId(cursor.getString(cursor.getColumnIndex(CITY_ID_COLUMN)));
            city.setName(cursor.getString(cursor.getColumnIndex(CITY_NAME_COLUMN)));
            city.setId(cursor.getInt(cursor.getColumnIndex(ID_COLUMN)));
            city.setProvinceId(cursor.getString(cursor.getColumnIndex(PROVINCE_ID_COLUMN)));
            citys.add(city);
        }
        cursor.close();
        return citys;

    }
}
