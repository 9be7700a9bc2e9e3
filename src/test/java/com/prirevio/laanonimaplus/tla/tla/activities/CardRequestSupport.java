package com.prirevio.laanonimaplus.tla.tla.activities;

import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager;
import com.prirevio.laanonimaplus.tla.tla.menuTla.CardTestSupport;
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager;

import java.lang.reflect.Field;

/** Helpers of the card request tests: no request state left in memory from an earlier test. */
final class CardRequestSupport {

    private CardRequestSupport() {
    }

    static void freshState() throws Exception {
        CardTestSupport.freshState();
        clear(OBManager.class, "obManager");
        clear(TlaManager.class, null);
    }

    /** Nulls the static singleton field (the one of the class's own type when no name is given). */
    private static void clear(Class<?> c, String name) throws Exception {
        for (Field f : c.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers())
                    && (name == null ? f.getType() == c : f.getName().equals(name))) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
    }
}
