// Stand-in for LitePal's model base (not served): save() inserts the row and, when the model has
// an id field, sets it to the new row id.
package org.litepal.crud;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {
    public boolean save() {
        try {
            long id = LitePal.insert(this);
            if (id < 0) {
                return false;
            }
            for (Field field : LitePal.columns(getClass())) {
                if (field.getName().equals("id")) {
                    field.set(this, field.getType() == long.class ? (Object) id : (Object) (int) id);
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }
}
