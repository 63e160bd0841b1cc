/*
 * greenDAO open helper that runs one upgrade step per schema version crossed. For a move from 3 to
 * 5, onUpgrade calls upgradeStep for 4 and then 5, after the superclass upgrade. upgradeStep has
 * no case yet, so every step does nothing.
 */
package com.obralix.qrcode.data.local.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obralix.qrcode.data.models.DaoMaster;

public class DatabaseHelper extends DaoMaster.OpenHelper {

    public DatabaseHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // Starts one past oldVersion and includes newVersion, so each version is applied exactly
        // once and in ascending order.
        for (int currentVersion = oldVersion + 1; currentVersion <= newVersion; ++currentVersion) {
            upgradeStep(db, currentVersion);
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
    }

    /**
     * New migrations go in as case blocks keyed by the target version. The default branch leaves
     * any version without a case unchanged.
     */
    private void upgradeStep(SQLiteDatabase db, int version) {
        switch (version) {
            default:
                // no op
                break;
        }
    }
}
