/*
 * Stand-in for LitePal's org.litepal.crud.LitePalSupport (LitePal ORM, not served by a registry):
 * the base class of a stored model. save() inserts a new row, or updates the row the object was
 * loaded from or saved to before. The SQL work is done by org.litepal.LitePal.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    /** Row id of this object, 0 while it was never saved or loaded. Transient: Gson leaves it out. */
    private transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Called by LitePal when the object is stored or loaded. */
    public void assignBaseObjId(long id) {
        baseObjId = id;
    }

    /** Returns false when the row could not be written. */
    public boolean save() {
        try {
            LitePal.store(this);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
