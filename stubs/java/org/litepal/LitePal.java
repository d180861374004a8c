/*
 * Stand-in for the entry class org.litepal.LitePal of the LitePal ORM (not served by a registry):
 * a small object store over android.database.sqlite, with the calls the invoice code makes.
 * initialize() takes the context; the database is opened on first use as assets/litepal.xml says
 * (dbname, version, mapping classes). Each model class is a table named after its simple name, with
 * an "id INTEGER PRIMARY KEY" row id and one column per field of a plain type (numbers, boolean,
 * String, char, Date); static fields, other types (such as lists) and @Column(ignore = true) fields
 * are left out (transient fields are stored: the models keep JSON in them). A model field named
 * "id" mirrors the row id. Conditions are a where clause followed by the values of its "?"
 * placeholders, which are bound as SQL parameters.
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
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LitePal {
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;
    private static final Set<Class<?>> sTables = new HashSet<>();
    private static final Map<Class<?>, List<Field>> sColumns = new HashMap<>();

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return find(modelClass, new String[0]);
    }

    /** Deletes the rows that match the conditions (all rows without any) and returns their count. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(modelClass.getSimpleName(), clause(conditions), args(conditions));
    }

    /** The query that where() starts. */
    public static class Query {
        private final String[] mConditions;

        Query(String[] conditions) {
            mConditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return LitePal.find(modelClass, mConditions);
        }
    }

    /**
     * Writes the model: an update of its row when it has one, else an insert that gives it a row
     * id. LitePalSupport.save() calls this.
     */
    public static void store(LitePalSupport model) throws IllegalAccessException {
        Class<?> modelClass = model.getClass();
        SQLiteDatabase db = db(modelClass);
        ContentValues values = new ContentValues();
        for (Field field : columns(modelClass)) {
            put(values, field.getName(), field.get(model));
        }
        long id = model.getBaseObjId();
        Field idField = idField(modelClass);
        if (id == 0 && idField != null && idField.get(model) != null) {
            // An object that came back through Java serialization still carries its id field.
            id = ((Number) idField.get(model)).longValue();
        }
        String table = modelClass.getSimpleName();
        if (id <= 0 || db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) == 0) {
            id = db.insertOrThrow(table, null, values);
        }
        attach(model, id);
    }

    private static <T> List<T> find(Class<T> modelClass, String[] conditions) {
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db(modelClass).query(modelClass.getSimpleName(), null,
                clause(conditions), args(conditions), null, null, null)) {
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

    private static String clause(String[] conditions) {
        return conditions.length > 0 ? conditions[0] : null;
    }

    private static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /** Opens the database on first use and creates the table of the class when it is missing. */
    private static synchronized SQLiteDatabase db(Class<?> modelClass) {
        if (sHelper == null) {
            if (sContext == null) {
                throw new IllegalStateException("LitePal.initialize was not called");
            }
            String name = "litepal";
            int version = 1;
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
                        sTables.add(Class.forName(parser.getAttributeValue(null, "class")));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("assets/litepal.xml can't be read", e);
            }
            sHelper = new SQLiteOpenHelper(sContext, name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            // The mapped classes get their tables now, any other class on its first use.
            for (Class<?> mapped : sTables) {
                createTable(sHelper.getWritableDatabase(), mapped);
            }
        }
        SQLiteDatabase db = sHelper.getWritableDatabase();
        if (sTables.add(modelClass)) {
            createTable(db, modelClass);
        }
        return db;
    }

    private static void createTable(SQLiteDatabase db, Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(modelClass.getSimpleName()).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());
    }

    /** The stored fields of a class and its superclasses below LitePalSupport. */
    private static synchronized List<Field> columns(Class<?> modelClass) {
        List<Field> fields = sColumns.get(modelClass);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    Column column = field.getAnnotation(Column.class);
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                            || (column != null && column.ignore()) || sqlType(field.getType()) == null
                            || field.getName().equals("id")) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            sColumns.put(modelClass, fields);
        }
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                Class<?> t = field.getType();
                if (t == int.class || t == Integer.class || t == long.class || t == Long.class) {
                    field.setAccessible(true);
                    return field;
                }
            } catch (NoSuchFieldException ignore) {
            }
        }
        return null;
    }

    private static void attach(LitePalSupport model, long id) throws IllegalAccessException {
        model.assignBaseObjId(id);
        Field idField = idField(model.getClass());
        if (idField != null) {
            Class<?> t = idField.getType();
            idField.set(model, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
        }
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        return null;
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(key, ((Number) value).longValue());
        } else if (value instanceof Date) {
            values.put(key, ((Date) value).getTime());
        } else {
            values.put(key, value.toString());
        }
    }

    private static void read(Cursor cursor, int i, Field field, Object model) throws IllegalAccessException {
        Class<?> t = field.getType();
        Object value;
        if (cursor.isNull(i)) {
            if (t.isPrimitive()) {
                return;
            }
            value = null;
        } else if (t == int.class || t == Integer.class) {
            value = cursor.getInt(i);
        } else if (t == long.class || t == Long.class) {
            value = cursor.getLong(i);
        } else if (t == short.class || t == Short.class) {
            value = cursor.getShort(i);
        } else if (t == byte.class || t == Byte.class) {
            value = (byte) cursor.getInt(i);
        } else if (t == boolean.class || t == Boolean.class) {
            value = cursor.getInt(i) != 0;
        } else if (t == float.class || t == Float.class) {
            value = cursor.getFloat(i);
        } else if (t == double.class || t == Double.class) {
            value = cursor.getDouble(i);
        } else if (t == Date.class) {
            value = new Date(cursor.getLong(i));
        } else if (t == char.class || t == Character.class) {
            value = cursor.getString(i).charAt(0);
        } else {
            value = cursor.getString(i);
        }
        field.set(model, value);
    }
}
