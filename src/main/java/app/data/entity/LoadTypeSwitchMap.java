/*
 * Holds int tables indexed by LoadType ordinal, so a switch over paging load types can branch on
 * small case numbers: the first table gives REFRESH 1, PREPEND 2 and APPEND 3.
 */
package app.data.entity;

import androidx.paging.LoadType;

// Ordinal lookup tables for switches over LoadType
public final class LoadTypeSwitchMap {
    public static final int[] $SwitchMap$androidx$paging$LoadType = new int[LoadType.values().length];
    public static final int[] $SwitchMap$androidx$paging$LoadType$;

    static {
        $SwitchMap$androidx$paging$LoadType[LoadType.REFRESH.ordinal()] = 1;
        $SwitchMap$androidx$paging$LoadType[LoadType.PREPEND.ordinal()] = 2;
        $SwitchMap$androidx$paging$LoadType[LoadType.APPEND.ordinal()] = 3;
        // Only the REFRESH slot is filled in this table, so a lookup for PREPEND or APPEND yields
        // Java's default 0.
        $SwitchMap$androidx$paging$LoadType$ = new int[LoadType.values().length];
        $SwitchMap$androidx$paging$LoadType$[LoadType.REFRESH.ordinal()] = 1;
    }
}
