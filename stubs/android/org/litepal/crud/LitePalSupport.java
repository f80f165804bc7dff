// Stand-in for LitePal's model base (not served): save() inserts the row.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    public boolean save() {
        try {
            return LitePal.insert(this) >= 0;
        } catch (IllegalAccessException e) {
            return false;
        }
    }
}
