package com.qualeto.games;

/**
 * Holds the package-scoped C2DM permission name as a constant.
 */
public final class Manifest {

    public static final class permission {
        
        /** Allows an application to receive push notifications from
            cloud-to-device messaging (C2DM). */
        public static final java.lang.String C2D_MESSAGE = "com.qualeto.games.permission.C2D_MESSAGE";
        
    }
}
