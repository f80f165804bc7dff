// Stand-in for LitePal (not served): a table per model class, made from its fields, in Android's
// SQLite. initialize opens the database; limit(n).find and findAll read rows in insert order.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    public static void initialize(Context appContext) {
        if (database != null) {
            database.close();
            database = null;
        }
        context = appContext.getApplicationContext();
    }

    public static FluentQuery limit(int count) {
        return new FluentQuery(count);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery(-1).find(modelClass);
    }

    public static class FluentQuery {
        private final int limit;

        FluentQuery(int limit) {
            this.limit = limit;
        }

        public <T> List<T> find(Class<T> modelClass) {
            List<Field> fields = columns(modelClass);
            List<T> rows = new ArrayList<>();
            try (Cursor cursor = table(modelClass).query(tableName(modelClass), null, null, null,
                    null, null, "id", limit < 0 ? null : String.valueOf(limit))) {
                while (cursor.moveToNext()) {
                    T row = modelClass.getDeclaredConstructor().newInstance();
                    for (Field field : fields) {
                        int index = cursor.getColumnIndex(field.getName().toLowerCase());
                        if (index < 0 || cursor.isNull(index)) {
                            continue;
                        }
                        if (field.getType() == String.class) {
                            field.set(row, cursor.getString(index));
                        } else {
                            field.set(row, cursor.getInt(index));
                        }
                    }
                    rows.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot read " + modelClass.getName(), e);
            }
            return rows;
        }
    }

    /** The row's stored fields: instance int and String fields, each a column named after it. */
    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            Class<?> type = field.getType();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                    || !(type == int.class || type == String.class)) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The database, with the model's table made if it is not there yet. */
    static SQLiteDatabase table(Class<?> modelClass) {
        if (database == null) {
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(tableName(modelClass)).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            String name = field.getName().toLowerCase();
            if (name.equals("id")) {
                continue;
            }
            sql.append(", ").append(name).append(field.getType() == String.class ? " TEXT" : " INTEGER");
        }
        database.execSQL(sql.append(')').toString());
        return database;
    }

    /** Inserts the row with its values as parameters and returns its new id. */
    public static long insert(Object row) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(row.getClass())) {
            String name = field.getName().toLowerCase();
            Object value = field.get(row);
            if (name.equals("id") || value == null) {
                continue;
            }
            if (value instanceof Integer) {
                values.put(name, (Integer) value);
            } else {
                values.put(name, (String) value);
            }
        }
        return table(row.getClass()).insert(tableName(row.getClass()), null, values);
    }
}
