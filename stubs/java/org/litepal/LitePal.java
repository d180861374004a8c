/*
 * Stand-in for the entry class org.litepal.LitePal of the LitePal ORM (not served by a registry):
 * a small object store over android.database.sqlite, with the calls the invoice code makes.
 * initialize() takes the context; the database is opened on first use as assets/litepal.xml says
 * (dbname, version), and a new database gets a table for each mapping class. Each model class is a
 * table named after its simple name, with an "id INTEGER PRIMARY KEY" row id and one column per
 * field of the kinds the models hold (int, float, Boolean, String); static fields, other types
 * (such as lists) and @Column(ignore = true) fields are left out (transient fields are stored: the
 * models keep JSON in them). A model field named "id" mirrors the row id. A condition is a where
 * clause that the callers write their values into.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Query where(String condition) {
        return new Query(condition);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return find(modelClass, null);
    }

    /** Deletes the rows that match the condition (all rows without one) and returns their count. */
    public static int deleteAll(Class<?> modelClass, String... condition) {
        return db().delete(modelClass.getSimpleName(), condition.length > 0 ? condition[0] : null, null);
    }

    /** The query that where() starts. */
    public static class Query {
        private final String mCondition;

        Query(String condition) {
            mCondition = condition;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return LitePal.find(modelClass, mCondition);
        }
    }

    /**
     * Writes the model: an update of its row when it has one, else an insert that gives it a row
     * id. LitePalSupport.save() calls this.
     */
    public static void store(LitePalSupport model) throws IllegalAccessException {
        Class<?> modelClass = model.getClass();
        ContentValues values = new ContentValues();
        for (Field field : columns(modelClass)) {
            put(values, field.getName(), field.get(model));
        }
        long id = model.getBaseObjId();
        Field idField = idField(modelClass);
        if (id == 0 && idField != null) {
            // An object that came back through Java serialization still carries its id field.
            id = idField.getInt(model);
        }
        String table = modelClass.getSimpleName();
        if (id <= 0 || db().update(table, values, "id = ?", new String[]{String.valueOf(id)}) == 0) {
            id = db().insertOrThrow(table, null, values);
        }
        attach(model, id);
    }

    private static <T> List<T> find(Class<T> modelClass, String condition) {
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db().query(modelClass.getSimpleName(), null, condition, null, null, null, null)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : columns(modelClass)) {
                    read(cursor, cursor.getColumnIndexOrThrow(field.getName()), field, model);
                }
                attach((LitePalSupport) model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /** Opens the database on first use, as assets/litepal.xml says. */
    private static synchronized SQLiteDatabase db() {
        if (sHelper == null) {
            String name = "litepal";
            int version = 1;
            List<Class<?>> mapped = new ArrayList<>();
            try (InputStream in = sContext.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if ("dbname".equals(parser.getName())) {
                        name = parser.getAttributeValue(null, "value");
                    } else if ("version".equals(parser.getName())) {
                        version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                    } else if ("mapping".equals(parser.getName())) {
                        mapped.add(Class.forName(parser.getAttributeValue(null, "class")));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("assets/litepal.xml can't be read", e);
            }
            sHelper = new SQLiteOpenHelper(sContext, name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (Class<?> modelClass : mapped) {
                        createTable(db, modelClass);
                    }
                }

                /** A class mapped since the older version gets its table. */
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    onCreate(db);
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    private static void createTable(SQLiteDatabase db, Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(modelClass.getSimpleName()).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());
    }

    /** The stored fields of a model class. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            Column column = field.getAnnotation(Column.class);
            if (Modifier.isStatic(field.getModifiers()) || (column != null && column.ignore())
                    || sqlType(field.getType()) == null || field.getName().equals("id")) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        try {
            Field field = modelClass.getDeclaredField("id");
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static void attach(LitePalSupport model, long id) throws IllegalAccessException {
        model.assignBaseObjId(id);
        Field idField = idField(model.getClass());
        if (idField != null) {
            idField.setInt(model, (int) id);
        }
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class) {
            return "REAL";
        }
        if (t == String.class) {
            return "TEXT";
        }
        return null;
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Float) {
            values.put(key, (Float) value);
        } else {
            values.put(key, (String) value);
        }
    }

    private static void read(Cursor cursor, int i, Field field, Object model) throws IllegalAccessException {
        Class<?> t = field.getType();
        if (t == int.class) {
            field.setInt(model, cursor.getInt(i));
        } else if (t == float.class) {
            field.setFloat(model, cursor.getFloat(i));
        } else if (t == Boolean.class) {
            field.set(model, cursor.isNull(i) ? null : cursor.getInt(i) != 0);
        } else {
            field.set(model, cursor.getString(i));
        }
    }
}
